/*
 * Names two WebView variants, Default and Notification, for callers to choose.
 */
package tw.com.belveren.core.util.webview

enum class WebViewType {
    Default,
    Notification
}
