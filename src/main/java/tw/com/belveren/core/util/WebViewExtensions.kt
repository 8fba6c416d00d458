/*
 * Loads HTML strings into a WebView and checks the page's host against the launch environment's
 * server addresses.
 */
package tw.com.belveren.core.util

import android.net.Uri
import android.webkit.WebView

import tw.com.belveren.core.config.ServerUrl
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * Shows [html] in the web view as a UTF-8 HTML page with no base URL (the callers' loadHTML).
 */
fun WebView.loadHTML(html: String) {
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}

/** The same, in the call form NavWebViewFragment uses. */
@JvmName("loadHTMLInto")
fun loadHTML(webView: WebView, html: String) {
    // Without @JvmName this function and the extension above would compile to the same JVM
    // signature.
    webView.loadHTML(html)
}

/**
 * Whether the page [webView] shows is on the wallet's own servers: the member or payment host of
 * the launch environment (AndroidtoJs.callAPI).
 */
fun isURLBelveRenDomain(webView: WebView, prefs: PrefsDataSource): Boolean {
    // A page with no URL, or a URL without a host, gives false.
    val host = Uri.parse(webView.url ?: return false).host ?: return false
    val server = ServerUrl.getByEnv(prefs.getLaunchEnv()) ?: return false
    // Compares hosts exactly, so path, port and scheme are ignored and a subdomain does not match.
    return host == Uri.parse(server.member).host || host == Uri.parse(server.payment).host
}
