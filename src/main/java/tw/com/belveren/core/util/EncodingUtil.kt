/*
 * Holds the UTF-8 charset name as a compile-time constant.
 */
package tw.com.belveren.core.util

class EncodingUtil {
    companion object {
        /**
         * UTF-8
         */
        const val UTF_8 = "UTF-8"
    }
}
