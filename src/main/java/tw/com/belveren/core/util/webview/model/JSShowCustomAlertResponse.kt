/*
 * Holds the confirm answer, which is true when not given. toJSON casts the result of
 * JniLib1708582744.cL to String.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

// 自定義 AlertPopup
@JsonClass(generateAdapter = true)
class JSShowCustomAlertResponse(

    var confirm: Boolean = true,
) {
    
    fun toJSON() = JniLib1708582744.cL(this, 5190) as String
}
