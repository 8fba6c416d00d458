/*
 * Response model for an online order whose eleven fields are all nullable; it extends BaseResponse
 * and is mapped to JSON by a Moshi adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResOnlineOrder(

    var PayTypeInfo: String?,
    var MerchantName: String?,
    var BonusID: Long?,
    var FeedBackBonus: Int?,
    var IsEscrow: Boolean?,
    var TransferTime: String?,
    var RealAmount: Int?,
    var TradeAmount: Int?,
    var DiscountAmt: Int?,
    var StoreConfirmUrl: String?,
    var RealBonus: Int?

) : BaseResponse()
