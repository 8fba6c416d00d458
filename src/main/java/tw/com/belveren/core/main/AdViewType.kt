/*
 * Gives each code in AdItem.viewType its way of opening a banner link.
 */
package tw.com.belveren.core.main

/**
 * How a banner's link opens ([AdItem.viewType]): in the SDK's web page, in the browser, or as a
 * video.
 */
enum class AdViewType(val type: Int) {
    /**
     * The codes are matched on type, not ordinal; both run 0 to 2.
     */
    INSIDE_WEBVIEW(0),
    OUTSIDE_WEBVIEW(1),
    VIDEO(2)
}
