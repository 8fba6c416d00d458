/*
 * Response carrying a merchant top-up ceiling and floor as required integers, also exposed under
 * camel-case getters, alongside BaseResponse's status fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResGetChannelLimitInfo(
    val MerchantTopUpLimit: Int,
    val MerchantTopUpLowest: Int
) : BaseResponse() {
    /** The callers' camel-case names. */
    val merchantTopUpLimit: Int @JvmName("merchantTopUpLimit") get() = MerchantTopUpLimit
    val merchantTopUpLowest: Int @JvmName("merchantTopUpLowest") get() = MerchantTopUpLowest
}
