/*
 * Maps each browser choice to the integer type code it carries.
 */
package tw.com.belveren.core.api.res.model.item

enum class ExternalBrowser(val type: Int) {
    WebView(0),
    Browser(1)
}
