/*
 * Pairs each payment cycle code from ApiPaymentCycleType with the string resource shown for it, so
 * a code read from the server becomes its label through fromAlias and descResId.
 */
package tw.com.belveren.core.subscription

import androidx.annotation.StringRes
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiPaymentCycleType

/**
 * A subscription's payment cycle: its code from the server and its text.
 */
enum class EnumPaymentCycle(val alias: String, @StringRes val descResId: Int) {
    ANY_TIME(ApiPaymentCycleType.None.type, R.string.subscription_cycle_any_time),
    DAILY(ApiPaymentCycleType.Daily.type, R.string.subscription_cycle_daily),
    WEEKLY(ApiPaymentCycleType.Weekly.type, R.string.subscription_cycle_weekly),
    MONTHLY(ApiPaymentCycleType.Monthly.type, R.string.subscription_cycle_monthly),
    /**
     * OTHERS shows the general payment cycle text rather than a cycle name of its own.
     */
    OTHERS(ApiPaymentCycleType.Other.type, R.string.payment_cycle);

    companion object {
        /**
         * Returns the first entry whose alias equals the code; an unknown code or null gives null,
         * and each caller chooses its own fallback.
         */
        fun fromAlias(alias: String?): EnumPaymentCycle? = values().firstOrNull { it.alias == alias }
    }
}
