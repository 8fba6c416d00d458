/*
 * Shows a page whose URL comes in EXTRA_TEACH_PAGE_URL, with the toolbar hidden, and lets that
 * page close the activity. After each page load it defines window.closeWindow in the page to call
 * the interface registered as "android", whose closeWindow finishes the activity. Load errors
 * bring the toolbar and back navigation back, and codes -2 or -8 show the error layout.
 */
package tw.com.eldevan.www.familymark.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity

class TeachPageActivity : WebViewActivity() {

    val USERNAME = "YOUR_USERNAME"
    val PASSWORD = "YOUR_PASSWORD"

    private var teachPageUrl = ""

    companion object {
        const val EXTRA_TEACH_PAGE_URL = "teach_page_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableBack()
        showToolbar(false)

        // finish() does not leave onCreate, so a missing extra still reaches the empty check
        // below, which keeps the WebView from loading.
        if (intent.hasExtra(EXTRA_TEACH_PAGE_URL)) {
            teachPageUrl = intent.getStringExtra(EXTRA_TEACH_PAGE_URL) ?: ""
        } else {
            finish()
        }

        if (TextUtils.isEmpty(teachPageUrl)) {
            finish()
        } else {
            // Registered before loadUrl so window.android already exists on the first page.
            findViewById<WebView>(R.id.webView).addJavascriptInterface(JavaScriptInterface(), "android")
            findViewById<WebView>(R.id.webView).webViewClient = mWebViewClient
            findViewById<WebView>(R.id.webView).loadUrl(teachPageUrl)
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Runs after every finished page because a new page loses the earlier definition. For
            // example, page script calling window.closeWindow() reaches
            // window.android.closeWindow(), which finishes the activity.
            view.loadUrl("javascript:window.closeWindow = () => window.android.closeWindow();")
            super.onPageFinished(view, url)
        }

        // Any failing resource brings back the toolbar, but only a main-frame failure with -2 or
        // -8 shows the error layout.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            showToolbar(true)
            enableBack()
            if (error != null && request?.isForMainFrame == true) {
                if (error.errorCode == -2 || error.errorCode == -8) {
                    findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
                }
            }
        }

        // The older overload carries no frame information, so any failure with these codes shows
        // the error layout.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            showToolbar(true)
            enableBack()
            if (errorCode == -2 || errorCode == -8) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }

        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        }
    }

    /**
     * An inner class so that finish() closes this activity; WebView calls its annotated methods on
     * its own thread, not the UI thread.
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun closeWindow() {
            finish()
        }
    }

}
