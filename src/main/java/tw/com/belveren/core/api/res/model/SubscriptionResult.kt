/*
 * Models one subscription record decoded from JSON and turns its payment cycle alias into display
 * text. PaymentCycle is resolved through EnumPaymentCycle.fromAlias on every call and never
 * cached, so reassigning the var field changes both results. Implementing Serializable lets the
 * record be written with Java serialization.
 */
package tw.com.belveren.core.api.res.model

import android.content.Context
import com.squareup.moshi.JsonClass
import java.io.Serializable
import tw.com.belveren.core.R
import tw.com.belveren.core.subscription.EnumPaymentCycle

@JsonClass(generateAdapter = true)
data class SubscriptionResult(
    var StoreID: String?,
    var MerchantName: String?,
    var Status: String?,
    var SubscriptionDT: String?,
    var SubscriptionID: String?,
    var SubscriptionCommodity: String?,
    var SubscriptionCommodityDesc: String?,
    var PaymentCycle: String,
    var PaymentCycleDesc: String?,
    var OrderAmount: Int?,
    var OrderAmountDesc: String?,
    var MonthExpendLimit: Int?,
    var BuyerPaymentType: String?,
    var UseBonus: String,
    var PlatformLogo: String?,
    var CancelDT: String?
) : Serializable {

    /**
     * The result can be null because fromAlias returns a nullable value.
     */
    fun getEnumPaymentCycle(): EnumPaymentCycle? {
        return EnumPaymentCycle.fromAlias(PaymentCycle)
    }

    fun getPaymentCycleDesc(context: Context): String {
        return when (val cycle = EnumPaymentCycle.fromAlias(PaymentCycle)) {
            EnumPaymentCycle.ANY_TIME -> {
                context.getString(R.string.subscription_cycle_any_time)
            }
            // For these three cycles the frequency prefix text is joined to the cycle's descResId
            // text with no separator.
            EnumPaymentCycle.DAILY, EnumPaymentCycle.WEEKLY, EnumPaymentCycle.MONTHLY -> {
                context.getString(R.string.prefix_payment_cycle_frequency) + context.getString(
                    cycle.descResId
                )
            }
            else -> {
                // Any other cycle, including a null from fromAlias, falls back to
                // PaymentCycleDesc, or to an empty string when that is also null.
                PaymentCycleDesc ?: ""
            }
        }
    }

}
