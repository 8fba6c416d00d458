/*
 * Holds a top-up cancel notification's merchant ID, merchant name and top-up type; Moshi decodes
 * it with a generated adapter.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SNtfTopUpCancel(
    var MerchantID: Long,
    var MerchantName: String,
    var TopUpType: Int
) : SNtfBase(), Serializable
