/*
 * Keeps the member's log-in state as one stored barcode string in the "UserInfo" preferences and
 * mirrors it in the home-screen widget. On first use, init loads that string, moving any value
 * left under the legacy "BarCode" key into "BarCode2". isLogin and getBarcode both read the
 * in-memory copy, so setLogin and setLogout must change the field and the preferences together.
 * Logging in also sets the Wi-Fi service user id, the push token and the analytics user id.
 * Logging out resets them to the advertising id and "guest", and clears every "UserInfo" entry.
 */
package tw.com.eldevan.www.familymark.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.RemoteViews
import com.dorvitor.lab.controller.wifitServiceControler
import com.google.firebase.iid.FirebaseInstanceId
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import retrofit2.Call
import retrofit2.Response
import tw.com.eldevan.www.familymark.FamilyApplication
import tw.com.eldevan.www.familymark.MyAppWidgetProvider
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.MemberLogoutResp
import tw.com.eldevan.www.familymark.api.family.response.PushTokenResp
import tw.com.eldevan.www.familymark.constant.API

object User {

    /**
     * Stored (encoded) form of the barcode; an empty string means logged out.
     */
    private var mBarcode: String

    init {
        // A non-empty legacy value is migrated first, so a migrated user is not read as logged
        // out.
        var barcode = Utils.getSharedPreferValue("UserInfo", "BarCode", "") as String
        mBarcode = if (barcode.isNotEmpty()) {
            oldBarcodeToNew()
        } else {
            Utils.getSharedPreferValue("UserInfo", "BarCode2", "") as String
        }
    }

    /** The access token of the store API (kept where the callbacks store a refreshed one). */
    fun getToken(): String = Utils.getSharedPreferValue("ACCESS_TOKEN", "") as String

    /**
     * The member's account fields in the log-in page's order (LoginDataObject: status, mobile, e-mail, barcode): the
     * log-in state, the mobile and e-mail log-in kept under "UserInfo" (only the older log-in keeps them), the barcode.
     */
    fun getAccountInfo(): Array<String> = arrayOf(isLogin().toString(),
        Utils.getSharedPreferValue("UserInfo", "Mobile", "") as String,
        Utils.getSharedPreferValue("UserInfo", "Email", "") as String, getBarcode())

    /**
     * Only checks that a stored value exists; it is not decoded here.
     */
    fun isLogin(): Boolean{
        return mBarcode.isNotEmpty()
    }

    /**
     * Decodes mBarcode with Cryptography.decryptWithSHA256Hashkey and API.BARCODE_SOURCE_KEY. It
     * returns "" when logged out or when decoding yields null or empty.
     */
    fun getBarcode(): String{
        var barcode = ""
        if (mBarcode.isNotEmpty()) {
            val _key = API.BARCODE_SOURCE_KEY
            val decryptDate = Cryptography.decryptWithSHA256Hashkey(_key, mBarcode)
            if (!decryptDate.isNullOrEmpty()) {
                barcode = decryptDate
            }
        }
        return barcode
    }

    /**
     * setBarcode runs first because the widget and analytics steps below call getBarcode, which
     * reads mBarcode.
     */
    fun setLogin(barcode: String) {
        setBarcode(barcode)

        wifitServiceControler.getInstance(FamilyApplication.instance).setUserId(barcode)

        val thisWidget = ComponentName(FamilyApplication.instance, MyAppWidgetProvider::class.java)
        val remoteViews = RemoteViews(FamilyApplication.instance.packageName, R.layout.layout_widget)
        // If encoding fails with WriterException, the widget still gets the barcode text and the
        // logged-in layout, just without the image.
        try {
            val widthPx = FamilyApplication.instance.resources.getDimension(R.dimen.widget_barcode_w)
            val heightPx = FamilyApplication.instance.resources.getDimension(R.dimen.widget_barcode_h)
            val barcodeData = getBarcode()
            val barcodeBitmap = Barcode.encodeAsBitmap(barcodeData, BarcodeFormat.CODE_128, widthPx.toInt(), heightPx.toInt())
            remoteViews.setImageViewBitmap(grasea.familife.R.id.iv_barcode, barcodeBitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        remoteViews.setTextViewText(grasea.familife.R.id.tv_barcode, getBarcode())
        remoteViews.setViewVisibility(R.id.layout_barcode_logout, View.GONE)
        remoteViews.setViewVisibility(R.id.layout_barcode_login, View.VISIBLE)
        // widget 提供 Provider 去設定相關資訊
        val manager = AppWidgetManager.getInstance(FamilyApplication.instance)
        // 更新元件描述
        manager.updateAppWidget(thisWidget, remoteViews)
        // Registers the push token only after the barcode is stored.
        setFCMToken()

        FamilyApplication.instance.setFirebaseAnalyticsAndCrashlyticsUserId(User.getBarcode())
    }

    private fun setBarcode(barcode: String) {
        mBarcode = barcode
        Utils.setSharedPrefer("UserInfo", "BarCode2", barcode)
    }

    fun setLogout() {
        // The Wi-Fi service falls back to the advertising id as its user id.
        wifitServiceControler.getInstance(FamilyApplication.instance).setUserId(Utils.ADID)
        // Sent before "UserInfo" is cleared and mBarcode is emptied.
        postLogout()
        Utils.clearSharedPrefer("UserInfo")
        mBarcode = ""
        val thisWidget = ComponentName(FamilyApplication.instance, MyAppWidgetProvider::class.java)
        val remoteViews = RemoteViews(FamilyApplication.instance.packageName, R.layout.layout_widget)
        remoteViews.setViewVisibility(R.id.layout_barcode_login, View.GONE)
        remoteViews.setViewVisibility(R.id.layout_barcode_logout, View.VISIBLE)
        // widget 提供 Provider 去設定相關資訊
        val manager = AppWidgetManager.getInstance(FamilyApplication.instance)
        // 更新元件描述
        manager.updateAppWidget(thisWidget, remoteViews)

        FamilyApplication.instance.setFirebaseAnalyticsAndCrashlyticsUserId("guest")
    }

    /**
     * Each failure reported with status 1 sends the request again, with no retry limit. Any other
     * status is dropped.
     */
    private fun postLogout() {
        FamilyAPI.postMemberLogout(object: CommonCallback<MemberLogoutResp> () {
            override fun onSuccessful(call: Call<MemberLogoutResp>, response: Response<MemberLogoutResp>?) {}

            override fun onFail(status: Int, call: Call<MemberLogoutResp>?, t: Throwable?) {
                if (status == 1) {
                    postLogout()
                }
            }
        })
    }

    /**
     * With no cached token, it fetches one from FirebaseInstanceId, caches it and calls itself
     * again, which then takes the upload branch. A token equal to "BLACKLISTED", ignoring case, is
     * never uploaded. An upload failure with status 1 starts the whole method over.
     */
    private fun setFCMToken() {
        val token = Utils.getSharedPreferValue("FIREBASE_TOKEN", "") as String
        if (token.isEmpty()) {
            val instanceID = FirebaseInstanceId.getInstance()
            instanceID.instanceId.addOnSuccessListener { task ->
                val newToken = task.token
                Utils.setSharedPrefer("FIREBASE_TOKEN", newToken)
                setFCMToken()
            }
        } else if (!token.equals("BLACKLISTED", true)){
            FamilyAPI.putPushToken(token,object: CommonCallback<PushTokenResp> (){
                override fun onSuccessful(call: Call<PushTokenResp>, response: Response<PushTokenResp>?) {}

                override fun onFail(status: Int, call: Call<PushTokenResp>?, t: Throwable?) {
                    if (status == 1) {
                        setFCMToken()
                    }
                }
            })
        }
    }

    // Moves a barcode stored under the legacy key into the encrypted "BarCode2" entry
    private fun oldBarcodeToNew(): String {
        // Returns "" when there is nothing to migrate, or when the encoding step gives null or
        // empty. That result then leaves the user logged out.
        val oldBarcodeData = Utils.getSharedPreferValue("UserInfo", "BarCode", "") as String
        var newBarcodeData = ""
        if (oldBarcodeData.isNotEmpty()) {
            val _key = API.BARCODE_SOURCE_KEY
            newBarcodeData = Cryptography.encryptWithSHA256Hashkey(_key, oldBarcodeData)
            if (newBarcodeData.isNullOrEmpty()) {
                newBarcodeData = ""
            }

            // The legacy key is blanked after the new value is written, so the init check skips
            // migration next time.
            Utils.setSharedPrefer("UserInfo", "BarCode2", newBarcodeData)
            Utils.setSharedPrefer("UserInfo", "BarCode", "")
        }
        return newBarcodeData
    }

    /**
     * Maps a server state code to a message and logs out on the listed codes. For example, "-8"
     * logs out and returns ERR_STATE_8, null logs out and returns "Server error", and "5" keeps
     * the session and returns "".
     */
    fun checkUserState(code: String?): String {
        if (code == null ||
            code == "0" ||
            code == "-1" ||
            code == "-8") {
            setLogout()
        }
        return when (code) {
            null -> "Server error"
            "0" -> FamilyApplication.instance.getString(R.string.ERR_STATE_0)
            "-1" -> FamilyApplication.instance.getString(R.string.ERRCODE_1_STATE)
            "-8" -> FamilyApplication.instance.getString(R.string.ERR_STATE_8)
            else -> ""
        }
    }


    /** How a log-out ends (app.ui's log-out dialogs and handlers implement it). */
    interface LogoutListener {
        fun onSuccess()
        fun onFailed()
    }
}
