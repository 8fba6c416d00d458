/*
 * Holds serverType, urlPath and requestJSON from the constructor. Every setter hands the new value
 * to JniLib1708582744.cV with its own id.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

// H5頁面Call API用的Request Data
@JsonClass(generateAdapter = true)
class ReqJSCallAPI(

    serverType: String,

    urlPath: String,

    requestJSON: Map<String, Any>,
) {
    var serverType: String = serverType
        set(value) {
            JniLib1708582744.cV(this, value, 5199)
        }

    var urlPath: String = urlPath
        set(value) {
            JniLib1708582744.cV(this, value, 5200)
        }

    /**
     * Typed Map<String, Any>, so neither the map nor its values can be null.
     */
    var requestJSON: Map<String, Any> = requestJSON
        set(value) {
            JniLib1708582744.cV(this, value, 5198)
        }
}
