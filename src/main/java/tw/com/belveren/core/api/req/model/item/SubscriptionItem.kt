/*
 * Holds one subscription record as eleven nullable, mutable properties that Moshi fills from JSON,
 * and is Serializable so Java serialization can write it.
 */
package tw.com.belveren.core.api.req.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionItem(
        var StoreID: String?,
        var MerchantName: String?,
        var Status: String?,
        var SubscriptionID: String?,
        var SubscriptionCommodity: String?,
        var SubscriptionCommodityDesc: String?,
        var PaymentCycle: String?,
        var PaymentCycleDesc: String?,
        var OrderAmount: Int?,
        var OrderAmountDesc: String?,
        var PlatformLogo: String?
) : Serializable
