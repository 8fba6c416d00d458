/*
 * Moshi model for a JSON object carrying one Boolean, closeAll.
 */
package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSCloseWeb(

    @Json(name = "closeAll")
    var closeAll: Boolean
)
