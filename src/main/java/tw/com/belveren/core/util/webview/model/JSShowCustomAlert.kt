/*
 * Carries alert title, content and button texts. All four are optional and default to null.
 */
package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSShowCustomAlert(var title: String? = null, var content: String? = null, var confirmBtnText: String? = null, var cancelBtnText: String? = null) {
}
