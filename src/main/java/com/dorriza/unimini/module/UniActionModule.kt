/*
 * Exposes general-purpose actions to the uni-app JavaScript side: quitting, dialing or calling a
 * number, clipboard copy and paste, logging, clearing the wgt and uploading files. Most methods
 * forward to DataProvider, to the context extensions or to sendEvent with a numeric event code.
 * For event 1, upload relays each reply back into its two JS callbacks. callPhone and
 * onPermissionDenied share the request code 112197485, so the denial toast only appears for call
 * requests.
 */
package com.dorriza.unimini.module

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.JBUniModule
import com.dorriza.unimini.R
import com.dorriza.unimini.hasPermission
import com.dorriza.unimini.ktx.copy
import com.dorriza.unimini.ktx.paste
import com.dorriza.unimini.provider.DataProvider
import com.dorriza.unimini.showToast
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 通用的一些方法
 */
class UniActionModule : JBUniModule() {

    /**
     * 关闭小程序
     */
    @UniJSMethod(uiThread = false)
    fun quit() {
        DataProvider.quit(context)
        JBUniMini.logd("quit:finish")
    }

    /**
     * 跳转到拨号界面
     *
     * @param phone 电话号码
     */
    @UniJSMethod(uiThread = false)
    fun dialPhone(phone: String) {
        context.dialPhone(phone)
    }

    /**
     * 拨打电话
     */
    @UniJSMethod(uiThread = false)
    fun callPhone(phone: String) {
        JBUniMini.logd("callPhone:$phone")

        // When hasPermission returns true, the call is placed from inside the requestPermission
        // callback. Otherwise the code falls back to opening the dialer, which needs no
        // permission.
        if (hasPermission(context, Manifest.permission.CALL_PHONE)) {
            // 请求码与 onPermissionDenied 中的判断一致
            requestPermission(112197485) {
                context.callPhone(phone)
            }
        } else {
            context.dialPhone(phone)
        }
    }

    /**
     * 复制内容
     */
    @UniJSMethod(uiThread = false)
    fun clipBoardCopy(data: String) {
        context.copy(data)
    }


    /**
     * 粘贴
     */
    @UniJSMethod(uiThread = false)
    fun clipBoardPaste(): String {
        return context.paste()
     }


    /**
     * 清除wgt
     */
    @UniJSMethod(uiThread = true)
    fun clearWgt() {
        // Event 5 is sent with an empty bundle, so the event code alone tells which action is
        // wanted.
        sendEvent(5, bundleOf())
    }


    @UniJSMethod
    fun log(msg: String) {
        DataProvider.log(context, "uni==>$msg")
    }

    /**
     * 上传文件
     *
     * @param array 上传文件路径
     * @param type  media的类型
     * @param folder 文件夹
     * @param progressCallback 进度回调
     * @param callback 结果
     */
    @UniJSMethod(uiThread = false)
    fun upload(array: Array<String>, type: String, folder: String?, progressCallback: UniJSCallback?, callback: UniJSCallback?) {
        sendEvent(1, bundleOf("files" to array, "type" to type, "path" to folder)) {
            // Replies are told apart by what: 2 is progress, 3 is a result and 4 means no result;
            // any other value is ignored. For example, what=2, arg1=0, arg2=45 reaches
            // progressCallback as {"index":0,"progress":45}.
            when (it.what) {
                // 进度
                2 -> {
                    val progress = JSONObject()
                    progress["index"] = it.arg1
                    progress["progress"] = it.arg2
                    progressCallback?.invoke(progress)
                }
                // 上传结果
                3 -> {
                    val result = it.data.getStringArray("imageURLs")
                    callback?.invoke(result)
                }
                // 无结果
                4->{
                    // An empty array is passed rather than null, so the JS callback always
                    // receives an array in the no-result case.
                    callback?.invoke(arrayOf<String>())
                }
            }
        }
    }


    override fun matchPermissions(requestCode: Int): Array<String> {
        // The same permission is returned for every request code, so any requestPermission call in
        // this module asks for CALL_PHONE.
        return arrayOf(Manifest.permission.CALL_PHONE)
    }

    override fun onPermissionDenied(requestCode: Int, deniedPermissions: Array<String>) {
        super.onPermissionDenied(requestCode, deniedPermissions)
        if (requestCode == 112197485) {
            val string = context.getString(R.string.unimini_call_permission_hint)
            context.showToast(string)
        }
    }

    private fun Context.dialPhone(phone: String?) {
        // A null or empty number shows a toast and starts nothing, instead of launching an Intent
        // with a bare "tel:" URI.
        if (phone.isNullOrEmpty()) {
            showToast("phone is null")
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK is needed because the context need not be an Activity; assigning flags replaces
        // any flags set before.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun Context.callPhone(phone: String?) {
        if (phone.isNullOrEmpty()) {
            showToast("phone is null")
            return
        }
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
