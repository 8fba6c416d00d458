package tw.com.belveren.core.socket.notification

import com.squareup.moshi.JsonClass

/**
 * Written from BaseEncNotificationJsonAdapter: a socket notification, its action and its encoded data.
 */
@JsonClass(generateAdapter = true)
class BaseEncNotification(
    var actionID: String,
    var data: String
)
