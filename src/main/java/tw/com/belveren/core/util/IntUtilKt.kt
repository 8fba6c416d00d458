/*
 * Adds an Int extension that renders the value as hex.
 */
@file:JvmName("IntUtilKt")

package tw.com.belveren.core.util

/**
 * Int轉16進制字串
 */
fun Int.toHexString(): String {
    // Negative values appear as unsigned two's complement, with no prefix or padding. For example,
    // -1 gives "ffffffff" and 255 gives "ff".
    return Integer.toHexString(this)
}
