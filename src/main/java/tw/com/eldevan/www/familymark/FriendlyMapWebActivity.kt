/*
 * Shows a map web page for a chosen map type and lets the page ask the app for the device's
 * position or close the screen. onCreate registers JavaScriptInterface under the name "android",
 * installs the WebViewClient, and loads the URL built from the user's barcode and the MapType read
 * from the launching intent. After every page load, the client defines window.getCurrentPosition
 * and window.closeCherishFood in the page, and both forward to the bridge. Position answers go
 * back by evaluating the page's own named callback, and host lookup or timeout failures uncover
 * the error layout.
 */
package tw.com.eldevan.www.familymark

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationServices
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class FriendlyMapWebActivity : WebViewActivity() {

    /**
     * Page script calls these methods as window.android.* on a WebView background thread, so any
     * call that touches the WebView from here is moved to the UI thread.
     */
    inner class JavaScriptInterface {
        // Calls back the page's function with the last known position, or nulls without permission or off the app's own sites
        @android.webkit.JavascriptInterface
        fun getCurrentPosition(functionName: String) {
            // Without fine location permission the page still gets an answer, so its callback runs
            // either way; the permission is not requested here.
            if (ActivityCompat.checkSelfPermission(
                    this@FriendlyMapWebActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                runOnUiThread {
                    findViewById<WebView>(R.id.webView).evaluateJavascript(
                        "javascript:" + functionName + "(null,null)",
                        object : ValueCallback<String?> {
                            override fun onReceiveValue(s: String?) {}
                        })
                }
            } else {
                LocationServices.getFusedLocationProviderClient(this@FriendlyMapWebActivity).lastLocation
                    .addOnSuccessListener {
                        // a page off the app's own sites (a link led there) is answered as one without a position
                        val shown = it?.takeIf { FamilyUrl.isAppSite(findViewById<WebView>(R.id.webView).url) }
                        // The success listener runs on the main thread by default, so the WebView
                        // is called directly. For a fix of 25.0, 121.5 and functionName cb, this
                        // builds javascript:cb(25.0,121.5). A null location gives cb(null,null),
                        // because a null Double concatenates as the text null.
                        findViewById<WebView>(R.id.webView).evaluateJavascript(
                            "javascript:" + functionName + "(" + shown?.latitude + "," + shown?.longitude + ")",
                            object : ValueCallback<String?> {
                                override fun onReceiveValue(s: String?) {}
                            })
                    }
            }
        }

        @android.webkit.JavascriptInterface
        fun closeCherishFood() {
            finish()
        }
    }

    sealed class MapType(var value: Int) {
        object None : MapType(0)
        object CherishFood : MapType(1)
        object VegetarianFood : MapType(2)
        object RapidTest : MapType(3)

        companion object {
            /**
             * Turns the intent's integer into a type: 1, 2 and 3 pick their objects, while 0,
             * negatives or an unknown number such as 7 fall back to None.
             */
            fun getTypeByValue(value: Int): MapType {
                return when (value) {
                    1 -> CherishFood
                    2 -> VegetarianFood
                    3 -> RapidTest
                    else -> {
                        None
                    }
                }
            }
        }
    }

    private val friendlyMapWebViewClient = object : WebViewClient() {

        // Maps the page's global functions onto the native "android" bridge
        override fun onPageFinished(view: WebView, url: String?) {
            // This runs after every load because each new page starts with a fresh window object
            // that lacks the wrappers.
            findViewById<WebView>(R.id.webView).loadUrl("javascript:window.getCurrentPosition = (String) => window.android.getCurrentPosition(String);")
            findViewById<WebView>(R.id.webView).loadUrl("javascript:window.closeCherishFood = () => window.android.closeCherishFood();")
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only failures of the main page, and only host lookup or timeout, show the error
            // layout. Subframe failures and other error codes leave the page as it is.
            if (null != error && request?.isForMainFrame == true && (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error.errorCode == WebViewClient.ERROR_TIMEOUT)) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }

        // This older callback form carries no frame information, so any lookup or timeout failure
        // shows the error layout.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(findViewById<View>(R.id.view_tab_home))
        setFamilyLogo()
        enableBarcode()
        // The bridge is added before loadUrl because an added interface becomes visible only to
        // pages loaded after it.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(JavaScriptInterface(), "android")
        findViewById<WebView>(R.id.webView).webViewClient = friendlyMapWebViewClient

        // If extras exist but lack the type key, getInt returns 0, which also maps to None.
        intent.extras?.let {
            findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getFriendlyMapUrl(User.getBarcode(), MapType.getTypeByValue(it.getInt(FRIENDLY_MAP_TYPE_EXTRA, 0))))
        } ?: findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getFriendlyMapUrl(User.getBarcode(), MapType.None))
    }

    companion object {
        const val FRIENDLY_MAP_TYPE_EXTRA = "Friendly_Map_Type_Extra"
    }

}
