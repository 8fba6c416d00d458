/*
 * Builds a fresh Taiwan-locale SimpleDateFormat on each call, so no instance is shared between
 * callers.
 */
package tw.com.belveren.core.util

import java.text.SimpleDateFormat
import java.util.Locale

class SimpleDateFormatFactory {

    companion object {
        fun getSimpleDateFormat(pattern: String): SimpleDateFormat {
            return SimpleDateFormat(pattern, Locale.TAIWAN)
        }
    }

}
