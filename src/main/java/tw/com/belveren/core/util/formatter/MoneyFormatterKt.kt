/*
 * Lets callers format any Int as NT dollars through MoneyFormatter.
 */
@file:JvmName("MoneyFormatterKt")

package tw.com.belveren.core.util.formatter

import android.content.Context

fun Int.toCurrencyString(context: Context): String {
    return MoneyFormatter.formatNTDollar(context, this)
}
