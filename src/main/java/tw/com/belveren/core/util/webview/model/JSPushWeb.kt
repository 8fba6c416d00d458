/*
 * Holds a title, a url and a backToApp flag. When the JSON omits the flag, it defaults to false.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSPushWeb(title: String, url: String, var backToApp: Boolean = false) {
    var title = title
        set(value) = JniLib1708582744.cV(this, value, 5184)

    var url = url
        set(value) = JniLib1708582744.cV(this, value, 5185)
}
