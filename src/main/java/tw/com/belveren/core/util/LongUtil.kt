package tw.com.belveren.core.util

class LongUtil {
    companion object {
        /**
         * 是否為Long
         * @param str 數字字串
         * @return 是否為Long
         */
        fun isLong(str: String): Boolean {
            // Only the presence of a dot is checked. Any dot-free string, including an empty or
            // non-numeric one, returns true.
            return str.contains(".").not()
        }
    }
}
