/*
 * Socket notification model that carries only an optional return message.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SNtfRevokeTopUpFail(
    var RtnMsg: String?
) : SNtfBase(), Serializable
