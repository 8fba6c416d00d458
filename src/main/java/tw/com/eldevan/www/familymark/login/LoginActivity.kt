package tw.com.eldevan.www.familymark.login

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.util.CathaySDK
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog
import tw.com.eldevan.www.familymark.view.ProgressDialogFragment

class LoginActivity : WebViewActivity() {

    /**
     * Read once in onCreate; it chooses which login URL is loaded and whether a successful login
     * skips saving the barcode and the SDK setup.
     */
    private var mForgetPayPwd = false

    private val mProgressDialog: ProgressDialogFragment by lazy { ProgressDialogFragment() }

    private val mErrorDialog: CommonDialog by lazy { CommonDialog(this, this) }

    companion object {
        const val EXTRA_FORGET_PAY_PWD = "forget_pay_pwd"

        /**
         * Result codes seen by the caller: 100 after a completed login, 101 when the user leaves
         * through the error dialog or the back key.
         */
        const val RESULT_CODE_LOGIN = 100
        const val RESULT_CODE_LOGOUT = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.setting_login))

        enableBack()

        mForgetPayPwd = intent.getBooleanExtra(EXTRA_FORGET_PAY_PWD, false)

        // The client is set before loadUrl so that redirects from the very first page already pass
        // through it.
        findViewById<WebView>(R.id.webView).webViewClient = mWebViewClient
        findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getLoginUrl(mForgetPayPwd))
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.let {
                if (it.startsWith("famiapp://app.login")) { //登入 : famiapp://app.login?s=True&code=barcode
                    val uri = Uri.parse(it)
                    if (uri.getQueryParameter("s") == "True") { //登入成功
                        // An empty result means the member is valid; any other text becomes the
                        // dialog message below.
                        val state = User.checkUserState(uri.getQueryParameter("ws"))
                        if (state.isEmpty()) { //會員為有效會員
                            // In the forget-pay-password flow the login only confirms identity, so
                            // it returns without storing the barcode or starting the SDK chain.
                            if (mForgetPayPwd) {
                                setResult(RESULT_CODE_LOGIN)
                                finish()
                            }else{
                                val barcode = uri.getQueryParameter("code")!!
                                User.setLogin(barcode)
                                view?.loadUrl("about:blank")
                                initSDK()
                            }
                        } else { //會員為無效會員
                            mErrorDialog.setMessage(state, resources.getDimension(R.dimen.common_dialog_tv_size2))
                            val text = getString(R.string.enter)
                            mErrorDialog.setPositiveButton(text)
                            Utils.showDialog(this@LoginActivity, mErrorDialog)
                        }
                    }

                }
            }
            // Reached for every URL, including the scheme redirect handled above.
            super.onPageStarted(view, url, favicon)
        }

        // Newer platforms call this overload for any resource; only the page itself failing with one
        // of these codes shows the error layout.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (error != null && request?.isForMainFrame == true) {
                if (error.errorCode == -2 || error.errorCode == -8) {
                    findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
                }
            }
            if (request != null) {
                val url = request.url.toString()
                if (url.startsWith("famiapp://app.login")) { //famiapp://app.login?s=True&code=barcode
                }
            }
        }

        // This older overload has no request, so any failure with code -2 or -8 shows the error
        // layout, whatever frame it came from.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (errorCode == -2 || errorCode == -8) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }

            if (failingUrl != null) {
                if (failingUrl.startsWith("famiapp://app.login")) { //famiapp://app.login?s=True&code=barcode
                }
            }
        }
    }

    /**
     * The only dialog this activity shows is the invalid-member error, so any click on it reports
     * logout and closes.
     */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        Utils.dismissDialog(this, dialog)
        setResult(RESULT_CODE_LOGOUT)
        finish()
    }

    /**
     * The result is set before super so it is already in place when the activity finishes.
     */
    override fun onBackPressed() {
        setResult(RESULT_CODE_LOGOUT)
        super.onBackPressed()
    }

    /**
     * All three listener outcomes continue the same way, so a CathaySDK failure does not stop the
     * login; only the Marketing Cloud step decides when the activity finishes.
     */
    private fun initSDK() {
        mProgressDialog.show(supportFragmentManager, "loading")
        CathaySDK.initSDK(this, User.getBarcode(), object : CathaySDK.OnSDKListener {
            override fun onInited() {
                initSDKProcess()
            }

            override fun onSynced(resp: SdkMultiBindRecordResp) {
                initSDKProcess()
            }

            override fun onFail(error: String) {
                initSDKProcess()
            }
        })
    }

    private fun initSDKProcess() {
        // Once Marketing Cloud is ready, this sets the stored barcode as the contact key and
        // commits it, then asks for an inbox refresh.
        MarketingCloudSdk.requestSdk(object : MarketingCloudSdk.WhenReadyListener {
            override fun ready(sdk: MarketingCloudSdk) {
                val registrationManager = sdk.registrationManager
                registrationManager
                        .edit()
                        .setContactKey(User.getBarcode())
                        .commit()

                MarketingCloudSdk.getInstance()!!
                        .inboxMessageManager
                        .refreshInbox(object : InboxMessageManager.InboxRefreshListener {
                            // The login finishes whether success is true or false, and the
                            // progress dialog shown in initSDK is closed here.
                            override fun onRefreshComplete(success: Boolean) {
                                mProgressDialog.dismiss()
                                setResult(RESULT_CODE_LOGIN)
                                finish()
                            }

                        })
            }
        })
    }

}
