/*
 * Opens native Activities for the uni-app side. A path is resolved to a class name through
 * DataProvider's content URI, and params and query parameters become Intent extras. The Activity
 * is then started, and its result is returned to JS when a callback is given.
 */
package com.dorriza.unimini.module

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.JBUniModule
import com.dorriza.unimini.ktx.getAny
import com.dorriza.unimini.provider.DataProvider
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 页面跳转
 */
class UniPageRouterModule : JBUniModule() {

    /**
     * 页面跳转
     *
     * @param path URI(注意:类名必须在 [DataProvider] 中查找的到)
     * @param params 携带的参数
     * @param callback 回调
     */
    @UniJSMethod(uiThread = true)
    fun navigateToPage(path: String, params: JSONObject? = null, callback: UniJSCallback? = null) {
        val intent = makeIntent(path, params)
        if (callback != null) {
            activity?.startActivityForResult(intent, 100)
            // The listener turns the returned extras into JSON and adds the result code under
            // "code". If activity is null, nothing is started and no result arrives.
            setOnActivityResult { requestCode, resultCode, data ->
                val result = toJSON(data?.extras)
                result["code"] = resultCode
                callback.invoke(result)
            }
        } else {
            activity?.startActivity(intent)
        }
    }

    /**
     * 通过 [DataProvider] 查出 path 对应的类名，并带上 params 与 query 参数
     */
    fun makeIntent(path: String, params: JSONObject?): Intent {
        val uri = Uri.parse(path)
        val authority = uri.path ?: ""
        val cursor = context.contentResolver.query(with(DataProvider) { context.getDataUri }, arrayOf(authority), null, null, null)
        cursor?.moveToNext()
        val className = cursor?.getAny(authority, String::class.java)
        cursor?.close()
        val clazz = Class.forName(className)
        val bundle = toBundle(params)
        // Query parameters are added after params, as strings. With id=7, a params key "id" is
        // therefore overwritten with "7".
        for (key in uri.queryParameterNames) {
            bundle.putString(key, uri.getQueryParameter(key))
        }
        val intent = Intent(context, clazz)
        intent.putExtras(bundle)
        return intent
    }

}
