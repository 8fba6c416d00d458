package tw.com.belveren.core.util

import android.webkit.WebView

/**
 * Shows [html] in the web view as a UTF-8 HTML page with no base URL (the callers' loadHTML).
 */
fun WebView.loadHTML(html: String) {
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}

/** The same, in the call form NavWebViewFragment uses. */
fun loadHTML(webView: WebView, html: String) {
    webView.loadHTML(html)
}
