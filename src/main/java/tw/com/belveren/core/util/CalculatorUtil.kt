/*
 * Computes usage percentages from two Long amounts with BigDecimal. percentageCalculator truncates
 * the exact percentage to two meaningful decimals, and percentageCalculatorByLong builds a whole
 * number from it.
 */
package tw.com.belveren.core.util

import java.math.BigDecimal
import java.math.RoundingMode

class CalculatorUtil {
    companion object {
        /**
         * 將除法結果 * 100 轉換為百分比
         * @param useQuota 分子(被除數)
         * @param maxQuota 分母(除數)
         * @return 百分比(BigDecimal)
         */
        fun percentageCalculator(useQuota:Long, maxQuota:Long):BigDecimal{
            // Dividing to 4 places with DOWN and then multiplying by 100 leaves scale 4, and
            // nothing is ever rounded up. For example, 2 of 3 gives 0.6666 and then 66.6600.
            return if(maxQuota != 0L)   BigDecimal(useQuota.toString())
                .divide(BigDecimal(maxQuota.toString()), 4, RoundingMode.DOWN)
                .multiply(BigDecimal("100"))
            else{
                // A zero maxQuota returns 0, so divide never throws ArithmeticException.
                BigDecimal.ZERO
            }
        }

        /**
         * 將BigDecimal型態的百分比，轉成Long型態回傳
         * @param useQuota 分子(被除數)
         * @param maxQuota 分母(除數)
         * @return Long
         */
        fun percentageCalculatorByLong(useQuota:Long,maxQuota:Long):Long{
            // Adds 1 to the percentage. For example, 150 of 100 gives 150.0000 + 1 = 151.0000.
            val result = CalculatorUtil.percentageCalculator(useQuota, maxQuota) + BigDecimal.ONE
            // Returns the truncated result only when it is above 100, and 100 otherwise. For
            // example, 151.0000 gives 151, while 50 of 100 gives 51, which returns 100.
            return if(result > BigDecimal("100")) result.toLong() else 100L
        }
    }
}
