/*
 * Holds the settings every SDK web view starts with, and the blank HTML page shown in place of a
 * page that failed to load.
 */
package tw.com.belveren.core.util.webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The SDK web views' common settings and the local page shown when a main frame fails to load
 * (written from its callers, WebViewUtil.webViewInit and PPWebViewClient).
 */
object PPWebViewConfig {

    /** A blank page: PPWebViewClient shows it, then tells the member in an alert. */
    const val webErrPage: String = "<html><head><meta charset=\"UTF-8\"></head><body></body></html>"

    /**
     * JavaScript and DOM storage on (the pages talk to the SDK through the JS bridge), no file
     * access, mixed content never; [userAgent], when given, is appended to the default agent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(webView: WebView, userAgent: String?) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            // Wide viewport together with overview mode lays a desktop-width page out to fit the
            // screen width.
            loadWithOverviewMode = true
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // A null or empty extra leaves the default agent untouched; otherwise a default of "A"
            // and an extra of "B" give "A B".
            if (!userAgent.isNullOrEmpty()) {
                userAgentString = "$userAgentString $userAgent"
            }
        }
    }
}
