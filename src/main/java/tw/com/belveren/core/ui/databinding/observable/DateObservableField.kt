/*
 * A string field holding a date formatted with a fixed SimpleDateFormat pattern, convertible back
 * to millis or a Date.
 */
package tw.com.belveren.core.ui.databinding.observable

import androidx.databinding.ObservableField
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

class DateObservableField(private val format: String) : ObservableField<String?>() {
    private val dateFormat = SimpleDateFormat(format)

    /**
     * Null or unparseable text falls back to epoch millisecond 0.
     */
    val inDate: Date
        get() = Date(getInMillis() ?: 0L)

    fun getInMillis(useLocalTimeZone: Boolean = false): Long? {
        // The ParsePosition overload returns null on failure instead of throwing.
        return get()?.let { dateFormat.parse(it, ParsePosition(0)) }?.time
    }

    fun set(ms: Long) {
        set(Date(ms))
    }

    /**
     * A null date throws a NullPointerException.
     */
    fun set(date: Date?) {
        set(dateFormat.format(date!!))
    }
}
