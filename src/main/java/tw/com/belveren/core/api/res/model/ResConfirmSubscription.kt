/*
 * Holds the subscription-confirmation response, which is parsed through a Moshi-generated adapter
 * and also carries the BaseResponse fields. It maps the PaymentCycle text to EnumPaymentCycle and
 * builds a localized cycle label from it.
 */
package tw.com.belveren.core.api.res.model

import android.content.Context
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.R
import tw.com.belveren.core.subscription.EnumPaymentCycle

@JsonClass(generateAdapter = true)
data class ResConfirmSubscription(

    val BuyerPaymentType: String,
    val HashDigest: String?,
    val MerchantName: String,
    val MonthExpendLimit: Int?,
    val OrderAmount: Int?,
    val OrderAmountDesc: String?,
    val PaymentCycle: String,
    val PaymentCycleDesc: String?,
    val PlatformLogo: String,
    val SID: String,
    val StoreID: String,
    val StoreResultUrl : String,
    val SubscriptionCommodity: String,
    val SubscriptionCommodityDesc: String,
    val SubscriptionDT: String,
    val SubscriptionID: String,
    val UseBonus: String

) : BaseResponse() {

    /**
     * Resolved again from PaymentCycle on every read, so it always matches the current string; it
     * is null when no enum value matches.
     */
    val enumPaymentCycle: EnumPaymentCycle?
        get() = EnumPaymentCycle.fromAlias(PaymentCycle)

    fun getPaymentCycleDesc(context: Context): String {

        val typeEnum = EnumPaymentCycle.fromAlias(PaymentCycle)

        val result = when(typeEnum) {

            EnumPaymentCycle.ANY_TIME -> context.getString(R.string.subscription_cycle_any_time)
            // The prefix string is joined to the cycle's own description resource.
            // enumPaymentCycle resolves the same alias as typeEnum, so it is non-null in this
            // branch.
            EnumPaymentCycle.DAILY, EnumPaymentCycle.WEEKLY, EnumPaymentCycle.MONTHLY -> "${context.getString(R.string.prefix_payment_cycle_frequency)}${context.getString(enumPaymentCycle?.descResId ?: -1)}"
            else -> {
                // Used for any other cycle, or for an alias with no match, so the server's
                // description is shown, or an empty string if it is null.
                PaymentCycleDesc ?: ""
            }

        }

        return result
    }
}
