package tw.com.belveren.core.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class AmountUtil {
    companion object {

        fun addComma(tradeAmount: Long): String {
            // The value goes through Double, so amounts above 2^53 may lose precision. For
            // example, 1530 becomes "1,530".
            return DecimalFormat("##,###,###,###,##0").format(tradeAmount.toString().toDouble())
        }

        fun addDecimalComma(tradeAmount: BigDecimal): String {
            val df = DecimalFormat("##,###,###,###,###.##")
            // Extra decimals are cut off, not rounded, and trailing zeros are dropped. For
            // example, 12.349 becomes "12.34" and 12.50 becomes "12.5".
            df.roundingMode = RoundingMode.DOWN
            return df.format(tradeAmount.toDouble())
        }

        /**
         * 根據金額正負 是否需要加負號
         * @param currency 貨幣單位
         * @param tradeAmount 金額
         * @return 加上貨幣單位$=> ex: NT$1,530、-NT$520
         */
        /** The same for an Int amount (the top-up screens keep their limits as Int). */
        fun addComma(tradeAmount: Int): String = addComma(tradeAmount.toLong())

        fun addComma(ctx: Context, currency: CurrencyType, tradeAmount: Long): String {
            // Zero counts as non-negative and gets no sign.
            return if (tradeAmount >= 0) {
                "${ctx.getString(currency.resId)}${addComma(tradeAmount)}"
            } else {
                "-${ctx.getString(currency.resId)}${addComma(tradeAmount * (-1))}"
            }
        }
    }
}
