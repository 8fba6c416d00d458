/*
 * Formats whole amounts with Taiwan-locale thousands separators and an optional prefix and
 * postfix, with the sign placed before the prefix. The NT dollar helpers pass the currency text
 * from CurrencyType.TWD as the prefix.
 */
package tw.com.belveren.core.util.formatter

import android.content.Context
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.CurrencyType
import java.util.Locale
import kotlin.math.abs

class MoneyFormatter {
    companion object {
        fun format(money: Int, prefix: String?, postfix: String?): String {
            return format(money.toLong(), prefix, postfix)
        }

        fun format(money: Long, prefix: String?, postfix: String?, isNeedPlus: Boolean = false): String {
            val isNegative = money < 0
            val absMoney = abs(money)
            // The sign is printed on its own, so -1234 with prefix "NT$" gives "-NT$1,234" rather
            // than "NT$-1,234"; isNeedPlus adds "+" to zero and positive amounts.
            val moneyPart = String.format(Locale.TAIWAN, "%,d", if (isNegative) absMoney else money)
            var plusPart = ""
            val minusPart = if (isNegative) "-" else {
                if (isNeedPlus) "+" else plusPart
            }
            val prefixPart = prefix ?: ""
            val postfixPart = postfix ?: ""
            return "$minusPart$prefixPart$moneyPart$postfixPart"
        }

        fun formatNTDollar(context: Context, money: Int): String {
            return this.format(money, CurrencyType.TWD.getCurrencyString(context), "")
        }

        fun formatNTDollarWithNoSpace(context: Context, money: Long, isNeedPlus: Boolean): String {
            return this.format(money, CurrencyType.TWD.getCurrencyStringNoSpace(context), "", isNeedPlus)
        }

        // 幣別有0.xx 小數的時候 這個給台幣用的
        fun formatNTDollar(context: Context, money: Double): String {
            // The Double passes through its toString form into a BigDecimal before AmountUtil adds
            // separators, and the currency text is prepended with no separate sign handling.
            return CurrencyType.TWD.getCurrencyString(context) + AmountUtil.addDecimalComma(money.toString().toBigDecimal())
        }
    }
}
