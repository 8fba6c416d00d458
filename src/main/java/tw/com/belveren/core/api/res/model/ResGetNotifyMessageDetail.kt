/*
 * Response model for one notification message, adding type, content, creation date, image, in-app
 * path, subject, action and web view fields to the base response; only ActionData has a default.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResGetNotifyMessageDetail(
        var MsgType: Int,
        var Content: String?,
        CreateDate: String,
        var Img: String?,
        var InAppPath: String?,
        var Subject: String?,
        var Action: Int,
        var ActionData: String? = "",
        var WebViewUrl: String?
) : BaseResponse() {
    var CreateDate: String = CreateDate
        set(value) {
            field = value
        }

    companion object {
        // RtnCode
        const val RtnCodeCannotFindMessageId = 10102676
    }
}
