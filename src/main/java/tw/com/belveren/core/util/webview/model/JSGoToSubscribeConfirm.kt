/*
 * Wraps one required string, data, taken from the constructor. Assigning it calls
 * JniLib1708582744.cV with the receiver and the new value.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSGoToSubscribeConfirm(
    data: String,
) {
    var data: String = data
        set(value) {
            JniLib1708582744.cV(this, value, 5175)
        }
}
