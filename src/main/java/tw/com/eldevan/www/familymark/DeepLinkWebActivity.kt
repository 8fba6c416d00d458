/*
 * Shows a deep-link web page in a WebView and loads it only once the user is logged in. It also
 * lets the page ask for the device location and close the screen through a JavaScript bridge.
 * onCreate registers the bridge under the name "android", installs the WebViewClient, then calls
 * checkUserState. That call either loads the URL built from the launch extra and the user's
 * barcode, or starts LoginActivity and waits for onActivityResult.
 */
package tw.com.eldevan.www.familymark

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationServices
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class DeepLinkWebActivity : WebViewActivity() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the return from LoginActivity.
         */
        const val REQUEST_CODE_LOGIN_DEEPLINK_WEB = 3268

        /**
         * Launch-extra key for the deep-link URL; when the key is absent the code passes an empty
         * string on to FamilyUrl.getWebDeeplinkUrl.
         */
        const val EXTRA_URL_WITH_BASE64 = "url_base64"
    }

    private val friendlyMapWebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String?) {
            // Runs after every page load, so any page can call window.getCurrentPosition(name) or
            // window.closeCherishFood(), which forward to the bridge methods registered as
            // "android".
            webViewBinding.webView.loadUrl("javascript:window.getCurrentPosition = (String) => window.android.getCurrentPosition(String);")
            webViewBinding.webView.loadUrl("javascript:window.closeCherishFood = () => window.android.closeWindows();")
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only host-lookup or timeout failures of the main frame show the error layout;
            // subresource failures and other codes leave the page as it is.
            if (error != null && request?.isForMainFrame == true && (error.errorCode == ERROR_HOST_LOOKUP
                || error.errorCode == ERROR_TIMEOUT)
            ) {
                webViewBinding.layoutError.visibility = View.VISIBLE
            }
        }

        // This overload carries no request, so it cannot tell frames apart, and any host-lookup or
        // timeout error shows the error layout.
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (errorCode == ERROR_HOST_LOOKUP
                || errorCode == ERROR_TIMEOUT
            ) {
                webViewBinding.layoutError.visibility = View.VISIBLE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(baseBinding.viewTabHome.root)
        setFamilyLogo()
        webViewBinding.webView.addJavascriptInterface(JavaScriptInterface(), "android")
        webViewBinding.webView.webViewClient = friendlyMapWebViewClient
        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOGIN_DEEPLINK_WEB -> {
                when (resultCode) {
                    // result code returned by the login screen on success
                    100 -> {
                        // Reads this activity's own launch intent rather than the returned data,
                        // so the deep-link URL survives the login round trip.
                        val bundle = intent.extras
                        if (bundle != null) {
                            val url = bundle.getString(EXTRA_URL_WITH_BASE64, "")
                            webViewBinding.webView.loadUrl(
                                FamilyUrl.getWebDeeplinkUrl(
                                    url, User.getBarcode()
                                )
                            )
                        } else {
                            finish()
                        }
                    }
                    else -> {
                        // Any other result, such as the user backing out of login, closes the
                        // screen without loading the page.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Loads the deep link directly when logged in; otherwise defers loading to onActivityResult
     * after login.
     */
    private fun checkUserState() {
        if (User.isLogin()) {
            val bundle = intent.extras
            if (bundle != null) {
                val url = bundle.getString(EXTRA_URL_WITH_BASE64, "")
                webViewBinding.webView.loadUrl(
                    FamilyUrl.getWebDeeplinkUrl(
                        url, User.getBarcode()
                    )
                )
            } else {
                // With no extras there is no URL to load, so the screen closes.
                finish()
            }
        } else {
            val intent = Intent(this@DeepLinkWebActivity, LoginActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_LOGIN_DEEPLINK_WEB)
        }
    }


    /**
     * WebView calls these methods on a background thread, which is why UI work is posted with
     * runOnUiThread.
     */
    @Suppress("unused")
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun getCurrentPosition(functionName: String) {
            // Without fine-location permission the page's callback receives (null,null); no
            // permission request is made here.
            if (ActivityCompat.checkSelfPermission(
                    this@DeepLinkWebActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //判斷有無位置權限
                runOnUiThread {
                    webViewBinding.webView.evaluateJavascript(
                        "javascript:$functionName(null,null)"
                    ) {

                    }
                }
            } else {
                //使用位置資訊
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(this@DeepLinkWebActivity)
                // The last known location may be null, and the interpolation then yields
                // "null,null"; a fix at 25.03, 121.56 yields functionName(25.03,121.56).
                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        webViewBinding.webView.evaluateJavascript(
                            "javascript:$functionName(${location?.latitude},${location?.longitude})"
                        ) {}
                    }
            }
        }

        @JavascriptInterface
        fun closeWindows() {
            // Ends this activity when the page calls window.closeCherishFood().
            finish()
        }
    }
}
