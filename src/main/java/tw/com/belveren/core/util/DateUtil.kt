/*
 * Formats and compares six-digit yyyyMM month strings in the device's default zone;
 * isDateOneBigger holds when the first month equals or follows the second.
 */
package tw.com.belveren.core.util

import java.text.SimpleDateFormat
import java.util.Date

class DateUtil {
    companion object {

        fun getToday(): String {
            val sdf = SimpleDateFormat("yyyyMM")
            return sdf.format(Date())
        }

        fun isDateOneBigger(str1: String, str2: String): Boolean {
            val sdf = SimpleDateFormat("yyyyMM")
            val dt1 = sdf.parse(str1)
            val dt2 = sdf.parse(str2)
            return dt1.time >= dt2.time
        }
    }
}
