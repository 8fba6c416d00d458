/*
 * Thin wrappers over Kotlin conversions. Byte conversion encodes and decodes UTF-8, upper-casing
 * uses the root locale, and Long formatting takes a radix, so 255 with radix 16 gives "ff".
 */
package tw.com.belveren.core.util

import java.util.Locale

class StringUtil {
    companion object {
        fun toByteArray(str: String): ByteArray = str.toByteArray()

        fun toUpperCase(str: String): String = str.uppercase(Locale.ROOT)

        fun toString(value: Int): String = value.toString()

        fun toString(num: Long, radix: Int = 10): String {
            return num.toString(radix)
        }

        fun toString(bytes: ByteArray): String = String(bytes)
    }
}
