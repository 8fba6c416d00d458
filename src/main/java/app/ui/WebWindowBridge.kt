/*
 * Lets JavaScript in the page finish the hosting WebViewActivity2 by calling closeWindows.
 */
package app.ui

import android.webkit.JavascriptInterface

class WebWindowBridge(private val host: WebViewActivity2) {
    @JavascriptInterface
    fun closeWindows() {
        host.finish()
    }
}
