package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

/**
 * A single notification item.
 */
@JsonClass(generateAdapter = true)
class NotifyMessage(
    var msgID: Long
) {
    /**
     * These properties keep their defaults when the JSON omits their keys.
     */
    var msgType: Int = 0
    var subject: String? = null
    var createDate: String? = null

    // Keeps the getIsRead/setIsRead accessor names
    @get:JvmName("getIsRead")
    @set:JvmName("setIsRead")
    var isRead: Int = 0
    var action: Int = 0
    var actionData: String? = null
}
