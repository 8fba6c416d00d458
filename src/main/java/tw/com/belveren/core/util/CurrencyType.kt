/*
 * Maps each currency to two string resources, resId and resIsNoSpace, which the two getters
 * resolve through a Context at call time.
 */
package tw.com.belveren.core.util

import android.content.Context

import tw.com.belveren.core.R

enum class CurrencyType(val resId: Int, val resIsNoSpace: Int) {
    TWD(
        resId = R.string.belveren_sdk_currency_twd,
        resIsNoSpace = R.string.belveren_sdk_currency_twd_no_space
    ),
    USD(
        resId = R.string.belveren_sdk_currency_usd,
        resIsNoSpace = R.string.belveren_sdk_currency_usd_no_space
    );

    /**
     * The text follows the resources configuration of the given Context.
     */
    fun getCurrencyString(context: Context): String = context.getString(resId)
    fun getCurrencyStringNoSpace(context: Context): String = context.getString(resIsNoSpace)
}
