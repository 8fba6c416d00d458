/*
 * Shows the stamp web page only to a logged-in user and connects the page to native actions.
 * onCreate ends in checkUserState, which either installs the bridge, the client and the stamp URL
 * at once, or first sends the user to LoginActivity. onActivityResult repeats the same setup after
 * a successful login and closes the screen otherwise. Through the "android" bridge the page can
 * reload itself, jump to the coupon pocket or close the screen. tel: links are handled natively,
 * with numberUrl carrying the number across an asynchronous permission request.
 */
package tw.com.eldevan.www.familymark

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Locale
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

class StampWebActivity : WebViewActivity() {

    /**
     * These methods are called from page script on a WebView background thread, which is why
     * reloadFamilyStamp switches to the UI thread before loading.
     */
    inner class JavaScriptInterface {
        @android.webkit.JavascriptInterface
        fun reloadFamilyStamp() {
            runOnUiThread {
                findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getStampUrl(User.getBarcode()))
            }
        }

        @android.webkit.JavascriptInterface
        fun famiAppPage(target: String) {
            // Uppercasing with the root locale makes "coupon" or "Coupon" match COUPON whatever
            // the device language is. Any other target does nothing.
            when (target.uppercase(Locale.ROOT)) {
                FAMI_PAGE_COUPON_NAME -> {
                    val intent = Intent(this@StampWebActivity, MyPocketActivity::class.java)
                    intent.putExtra("isFromHomepage", true)
                    Utils.startActivity(this@StampWebActivity, intent)
                    // The stamp screen closes after starting the pocket, so it does not stay
                    // underneath it.
                    this@StampWebActivity.finish()
                }
            }
        }

        @android.webkit.JavascriptInterface
        fun closeFamilyStamp() {
            this@StampWebActivity.finish()
        }
    }

    /**
     * Holds the tel: URL from shouldOverrideUrlLoading until onRequestPermissionsResult can dial
     * it. Each new tel: link overwrites it.
     */
    var numberUrl = "";

    private val stampWebViewClient = object : WebViewClient() {

        // Maps the page's global functions onto the native "android" bridge
        override fun onPageFinished(view: WebView, url: String) {
            // The page-side names differ from the native ones: reloadFamiStamp, goToFamiApp and
            // closeFamiStamp forward to reloadFamilyStamp, famiAppPage and closeFamilyStamp. They
            // are reinstalled on every load because each page begins with a new window.
            view.loadUrl("javascript:window.reloadFamiStamp = () => window.android.reloadFamilyStamp();")
            view.loadUrl("javascript:window.goToFamiApp = (String) => window.android.famiAppPage(String);")
            view.loadUrl("javascript:window.closeFamiStamp = () => window.android.closeFamilyStamp();")
            super.onPageFinished(view, url)
        }

        // tel: links are dialled, asking for the call permission first if needed
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            super.shouldOverrideUrlLoading(view, url)
            // Returning true stops the WebView from loading the tel: URL itself; returning false
            // lets every other URL load normally.
            if (url != null && url.startsWith("tel:")) {
                numberUrl = url;
                if (ContextCompat.checkSelfPermission(
                        this@StampWebActivity,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // The call is deferred here, and the answer returns to
                    // onRequestPermissionsResult under REQUEST_PHONE_CALL.
                    ActivityCompat.requestPermissions(
                        this@StampWebActivity,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        REQUEST_PHONE_CALL
                    )
                } else {
                    this@StampWebActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(numberUrl)
                        )
                    )
                }
                return true
            } else return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only main-frame host lookup or timeout errors show the error layout; other failures
            // leave the page in place.
            if (null != error && request?.isForMainFrame == true && (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error.errorCode == WebViewClient.ERROR_TIMEOUT)) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }

        // This older callback form has no frame information, so any lookup or timeout failure
        // shows the error layout.
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }

        }
    }


    /**
     * The base-class setup runs first, and checkUserState then either loads the stamp page or
     * defers to login.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(findViewById<View>(R.id.view_tab_home))
        setFamilyLogo()
        enableBarcode()
        enableMyCoupon()
        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_CODE_LOGIN, for example a cancelled login, closes this
        // screen rather than showing the stamp page without a login.
        if (requestCode == REQUEST_CODE_LOGIN_STAMP) {
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                // The order matches checkUserState: bridge, then client, then URL, so the first
                // stamp page already sees the bridge.
                findViewById<WebView>(R.id.webView).addJavascriptInterface(
                    JavaScriptInterface(),
                    "android"
                )
                findViewById<WebView>(R.id.webView).webViewClient = stampWebViewClient
                findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getStampUrl(User.getBarcode()))
            } else
                finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PHONE_CALL) {
            // An empty array means the request was interrupted, and 0 equals PERMISSION_GRANTED. A
            // denial simply drops the call and leaves numberUrl as it was.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(numberUrl)
                    )
                )
            }
        }
    }

    /**
     * Decides whether the page loads now or only after LoginActivity returns under
     * REQUEST_CODE_LOGIN_STAMP. The bridge is added before the URL loads so the first page can use
     * it.
     */
    private fun checkUserState() {
        if (User.isLogin()) {
            findViewById<WebView>(R.id.webView).addJavascriptInterface(
                JavaScriptInterface(),
                "android"
            )
            findViewById<WebView>(R.id.webView).webViewClient = stampWebViewClient
            findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getStampUrl(User.getBarcode()))
        }
        else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN_STAMP
            )
        }
    }

    companion object {
        const val FAMI_PAGE_COUPON_NAME = "COUPON"

        /**
         * The two request codes differ so that the login result and the call-permission result can
         * be told apart.
         */
        const val REQUEST_CODE_LOGIN_STAMP = 9436
        const val REQUEST_PHONE_CALL = 9437
    }

}
