/*
 * Holds an optional Long MID that defaults to null. toJSON returns the String cast from
 * JniLib1708582744.cL for this instance.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSGetMIDResult(
    var MID: Long? = null,
) {
    fun toJSON(): String = JniLib1708582744.cL(this, 5169) as String
}
