/*
 * Shows one web page full-screen in a WebView with JavaScript on. The starting intent's extras
 * give the page address and the screen title.
 */
package web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The payment page a mini-program opens (jbunimini.UniPayModule.startPayWebView): shows the page at
 * [EXTRA_URL] under the title [EXTRA_TITLE]; [EXTRA_DATA] is the mini-program's order data.
 */
class PayWebViewActivity : Activity() {
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra yields null here.
        title = intent.getStringExtra(EXTRA_TITLE)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // With a plain WebViewClient set, links the page follows load inside this view instead of
        // being handed to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A missing url extra loads the empty string rather than passing null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
}
