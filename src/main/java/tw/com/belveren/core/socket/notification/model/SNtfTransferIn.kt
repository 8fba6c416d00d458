/*
 * Holds a transfer-in notification: a numeric message ID and its text.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SNtfTransferIn(
    var MsgID: Long,
    var Msg : String,
) : SNtfBase() {

}
