/*
 * Holds the single qrcodeURL string decoded by JSGoToPaymentConfirmJsonAdapter; assignments go
 * through JniLib1708582744.cV.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSGoToPaymentConfirm(
    qrcodeURL: String,
) {
    var qrcodeURL: String = qrcodeURL
        set(value) {
            JniLib1708582744.cV(this, value, 5172)
        }
}
