/*
 * Extends the shared web base so its WebView uses the API pages' own clients, and passes
 * file-chooser results back to the page. ReflectiveWebChromeClient stores the page's callback
 * through setFileChooserCallback. onActivityResult later hands that callback the parsed result and
 * clears it, so each callback is answered once.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/**
 * Web base of the screens that load the store's API pages (missing from the first commit; written from its
 * subclasses and from its clients' calls): the web base with ApiHostWebViewClient for the URLs and
 * ReflectiveWebChromeClient for progress, pop-ups and file choosing.
 */
open class ApiHostActivity : AuthPayloadEncoder() {
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun initWebView() {
        super.initWebView()
        // This runs after super.initWebView(), so these two clients replace the
        // FamilyWebViewClient that the base installs.
        binding.webView.webViewClient = ApiHostWebViewClient(this)
        binding.webView.webChromeClient = ReflectiveWebChromeClient(this)
    }

    /** Hands the chosen files to the page that asked for them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fileChooserCallback?.let {
            // The field is cleared before the callback runs, so a repeated result cannot reach a
            // callback that was already answered. Any request code triggers this, and parseResult
            // yields null when the chooser was cancelled.
            fileChooserCallback = null
            it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        }
    }

    companion object {
        @JvmStatic fun setFileChooserCallback(host: ApiHostActivity, callback: ValueCallback<Array<Uri>>?) {
            host.fileChooserCallback = callback
        }
    }
}
