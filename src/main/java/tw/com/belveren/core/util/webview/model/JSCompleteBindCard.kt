/*
 * Holds the status and message strings that JSCompleteBindCardJsonAdapter builds from JSON. Both
 * start from constructor arguments.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSCompleteBindCard(
    status: String,
    message: String,
) {
    /**
     * The setter hands the receiver and new value to JniLib1708582744.cV with a fixed integer
     * instead of assigning in Kotlin.
     */
    var status: String = status
        set(value) {
            JniLib1708582744.cV(this, value, 5160)
        }

    var message: String = message
        set(value) {
            JniLib1708582744.cV(this, value, 5159)
        }
}
