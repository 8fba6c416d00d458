/*
 * Adds Taiwan-locale thousands separators to an Int and parses such strings back.
 */
package tw.com.belveren.core.util.formatter

import android.text.TextUtils
import java.util.Locale

class NumberFormatter {
    companion object {
        fun formatWithThousandsSeparator(money: Int): String {
            return String.format(Locale.TAIWAN, "%,d", money)
        }

        fun parseStringWithCommaSeparators(str: String?): Int {
            // Null or empty gives 0 and "1,234" gives 1234; other non-digit text makes parseInt
            // throw NumberFormatException.
            return if (TextUtils.isEmpty(str)) 0 else Integer.parseInt(str!!.replace(",".toRegex(), ""))
        }
    }
}
