package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

/**
 * Notification message type metadata (type id, display name, image).
 */
@JsonClass(generateAdapter = true)
class MsgType(
    var msgType: Int,
    var msgTypeName: String,
    var msgTypeImg: String
)
