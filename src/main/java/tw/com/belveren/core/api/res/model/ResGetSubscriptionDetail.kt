/*
 * Decodes a single subscription's details from JSON into one Moshi-mapped data class that extends
 * BaseResponse.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Moshi matches each property name to a JSON key exactly, so these capitalized names must stay as
 * they are; a missing or null non-null field makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class ResGetSubscriptionDetail(
    var StoreID: String,
    var MerchantName: String,
    var Status: String,
    var SubscriptionDT: String,
    var SubscriptionID: String,
    var SubscriptionCommodity: String,
    var SubscriptionCommodityDesc: String,
    var PaymentCycle: String,
    var PaymentCycleDesc: String?,
    var OrderAmount: Int?,
    var OrderAmountDesc: String?,
    var MonthExpendLimit: Int?,
    var BuyerPaymentType: String,
    var UseBonus: String,
    var PlatformLogo: String,
    var CancelDT: String?,
    var StoreTerminateUrl: String?
) : BaseResponse() {}
