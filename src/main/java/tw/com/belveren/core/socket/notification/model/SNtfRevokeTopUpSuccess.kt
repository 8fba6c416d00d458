/*
 * Notification model for a successful top-up revocation. Merchant, amount, coin, limit and type
 * fields are non-nullable, while store, order, date and URL fields may be null.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SNtfRevokeTopUpSuccess(
    var MerchantID: Long,
    var MerchantName: String,
    var StoreID: String?,
    var StoreName: String?,
    var OrderNumber: String?,
    var TranAmount: Int,
    var TotalCoins: Int,
    var AvailableTopUp: Int,
    var TopUpLimit: Int,
    var CreateDate: String?,
    var TradeDetailUrl: String?,
    var TopUpType: Int
) : SNtfBase(), Serializable
