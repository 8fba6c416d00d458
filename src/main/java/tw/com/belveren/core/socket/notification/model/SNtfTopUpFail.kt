/*
 * Holds a top-up failure notification: merchant ID and name, top-up type and the message RtnMsg,
 * all non-null.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SNtfTopUpFail(
    var MerchantID: Long,
    var MerchantName: String,
    var TopUpType: Int,
    var RtnMsg: String
) : SNtfBase(), Serializable
