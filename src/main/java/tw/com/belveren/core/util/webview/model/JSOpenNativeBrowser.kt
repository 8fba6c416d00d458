/*
 * Holds a url and a useIntermediate flag. When the JSON omits the flag, it defaults to false.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSOpenNativeBrowser(url: String, var useIntermediate: Boolean = false) {
    var url = url
        set(value) = JniLib1708582744.cV(this, value, 5178)
}
