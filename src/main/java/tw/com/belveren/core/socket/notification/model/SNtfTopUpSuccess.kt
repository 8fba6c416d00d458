/*
 * Holds the payload of a successful top-up notification in mutable fields, and @JsonClass asks
 * Moshi codegen to build its adapter; only StoreID, StoreName and OrderNumber can hold null.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SNtfTopUpSuccess(
    var MerchantID: Long,
    var MerchantName: String,
    var StoreID: String?,
    var StoreName: String?,
    var OrderNumber: String?,
    var TranAmount: Int,
    var TotalCoins: Int,
    var AvailableTopUp: Int,
    var TopUpLimit: Int,
    var CreateDate: String,
    var TradeDetailUrl: String,
    var TopUpType: Int
) : SNtfBase(), Serializable{
}
