/*
 * Holds a status code, an optional payload map and a message that are sent back as a response.
 * generateStatusMsg fills the message for non-success codes. toJSON builds a fresh Moshi on each
 * call, and through @JsonClass it resolves the generated adapter for this class.
 */
package tw.com.belveren.core.util.webview.model

import android.content.Context
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import tw.com.belveren.core.R

@JsonClass(generateAdapter = true)
class ResJSCallAPI(var statusCode: Int = STATUS_CODE_SUCCESS,
                   var responseJSON: Map<String, Any>? = mapOf(),
                   var statusMsg: String = ""
                   ) {

    /**
     * Leaves statusMsg untouched when statusCode is 200. Otherwise it replaces statusMsg with the
     * localized template formatted with the code, so a code of 1001 is inserted into that string.
     */
    fun generateStatusMsg(context: Context) {
        if (!isSuccess()) {
            statusMsg = String.format(
                context.getString(R.string.belveren_sdk_web_view_status_code_error_msg), statusCode
            )
        }
    }

    fun isSuccess(): Boolean {
        return statusCode == STATUS_CODE_SUCCESS
    }

    fun toJSON(): String {
        return Moshi.Builder().build().adapter(ResJSCallAPI::class.java).toJson(this)
    }

    companion object {
        const val STATUS_CODE_SUCCESS = 200
        const val STATUS_CODE_REQUEST_JSON_ERROR = 2001
        const val STATUS_CODE_LACK_ESSENTIAL_KEY = 998
        const val STATUS_CODE_UNKNOWN = 999
        const val STATUS_CODE_WRONG_SERVER_TYPE = 1001
    }
}
