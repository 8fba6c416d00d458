/*
 * Each calling thread formats and parses through its own DateFormat from the ThreadLocal, since
 * one DateFormat instance is not built for concurrent use.
 */
package tw.com.belveren.core.util.formatter

import java.text.DateFormat
import java.text.ParseException
import java.util.Date

class SafeDateFormatter<T : DateFormat>(private val formatter: ThreadLocal<T>) {
    fun format(date: Date): String {
        return dateFormatter.format(date)
    }

    /**
     * The ThreadLocal must supply an initial value, or get() returns null and the !! throws.
     */
    val dateFormatter: T
        get() = formatter.get()!!

    @Throws(ParseException::class)
    fun parse(dateString: String): Date {
        return dateFormatter.parse(dateString)
    }
}
