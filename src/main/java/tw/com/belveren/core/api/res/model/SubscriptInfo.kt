/*
 * Holds one subscription's commodity, payment cycle and order amount, read from JSON through a
 * Moshi adapter, and turns the cycle alias into display text.
 */
package tw.com.belveren.core.api.res.model

import android.content.Context

import com.squareup.moshi.JsonClass

import java.io.Serializable

import tw.com.belveren.core.R
import tw.com.belveren.core.subscription.EnumPaymentCycle

@JsonClass(generateAdapter = true)
data class SubscriptInfo(
    var SubscriptionCommodity: String,
    var SubscriptionCommodityDesc: String,
    var PaymentCycle: String,
    var PaymentCycleDesc: String?,
    var OrderAmount: Int?,
    var OrderAmountDesc: String?
) : Serializable {

    /**
     * This value is worked out again from PaymentCycle on every read, so it follows later changes
     * to that var, and it can be null.
     */
    val enumPaymentCycle: EnumPaymentCycle?
        get() = EnumPaymentCycle.fromAlias(PaymentCycle)

    /**
     * An any-time cycle gets a fixed string. Daily, weekly and monthly cycles join the frequency
     * prefix to the cycle's own resource text. Every other case, including an unresolved alias,
     * shows PaymentCycleDesc, or an empty string when that is null.
     */
    fun getPaymentCycleDesc(context: Context): String {
        var paymentCycleDescText = ""
        return when (EnumPaymentCycle.fromAlias(PaymentCycle)) {
            EnumPaymentCycle.ANY_TIME -> {
                context.getString(R.string.subscription_cycle_any_time)
            }
            EnumPaymentCycle.DAILY, EnumPaymentCycle.WEEKLY, EnumPaymentCycle.MONTHLY -> {
                // 文案:每<選定次數/頻率><約定期間>
                paymentCycleDescText = context.getString(R.string.prefix_payment_cycle_frequency)
                paymentCycleDescText + context.getString(enumPaymentCycle?.descResId ?: -1)
            }
            else -> PaymentCycleDesc ?: paymentCycleDescText
        }
    }
}
