/*
 * Collects options through chainable setters, then build() makes a TimePickerView that wires three
 * NumberPicker wheels. The range and the starting date are read when build() runs. The text, type
 * and cancel settings are read later, when show() runs. Every wheel change reads the wheels back
 * through selected, which rebuilds a Calendar and clamps it to the range. show(Calendar) then
 * writes that date back, so the day wheel's limit follows the month. show() puts the wheels chosen
 * by type into a row and opens an AlertDialog around it.
 */
package tw.com.lanrifen.datepicker.builder

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Calendar

/**
 * The vendor's date picker: year, month and day wheels within a range, shown as a dialog; the
 * submit button hands the date picked to the listener, cancel to the cancel listeners. The
 * subclasses tell how a year is shown (AD or ROC).
 */
abstract class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener?) {
    /**
     * The starting date; null means the wheels open on the upper end of the range.
     */
    private var date: Calendar? = null
    private var start: Calendar? = null
    private var end: Calendar? = null
    /**
     * Indexed 0 for year, 1 for month and 2 for day; the view never reads entries past index 2.
     */
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var submitText = "OK"
    private var cancelText = "Cancel"
    private var outSideCancelable = true
    /**
     * Run in the order added, and only when the negative button is pressed, not when the dialog is
     * dismissed by back or an outside touch.
     */
    private val cancelListeners = ArrayList<View.OnClickListener>()

    /** How a year is labelled on its wheel. */
    protected abstract fun yearLabel(year: Int): String

    fun setDate(date: Calendar?) = apply { this.date = date }
    /**
     * Either bound may be null, and the view then uses its own default for that bound.
     */
    fun setRangDate(start: Calendar?, end: Calendar?) = apply { this.start = start; this.end = end }
    /** Which of year, month, day, hour, minute, second have a wheel (only the date ones are drawn). */
    fun setType(type: BooleanArray) = apply { this.type = type }
    /** Labels beside each wheel's centre item or on every item: the wheels here label every item. */
    fun isCenterLabel(isCenterLabel: Boolean) = this
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }
    /** Shown as a dialog either way. */
    fun isDialog(isDialog: Boolean) = this
    fun addOnCancelClickListener(listener: View.OnClickListener) = apply { cancelListeners.add(listener) }

    /**
     * Each call makes a new view with its own wheels, reading date and range as they are at that
     * moment.
     */
    fun build(): TimePickerView = TimePickerView()

    inner class TimePickerView {
        // Cloned, so changing the caller's Calendar afterwards does not move the range.
        private val min = (start?.clone() as Calendar?) ?: Calendar.getInstance().apply { set(1900, 0, 1) }
        private val max = (end?.clone() as Calendar?) ?: Calendar.getInstance().apply { set(2100, 11, 31) }
        private val year = NumberPicker(context)
        private val month = NumberPicker(context)
        private val day = NumberPicker(context)

        /** The date the wheels show, kept within the range. */
        val selected: Calendar
            get() = Calendar.getInstance().apply {
                // clear() drops the time of day and any leftover fields, so only the wheel values
                // count. For example, wheels at 2023, 2, 31 give set(2023, 1, 1), and the day then
                // becomes min(31, 28) = 28.
                clear()
                set(year.value, month.value - 1, 1)
                set(Calendar.DAY_OF_MONTH, minOf(day.value, getActualMaximum(Calendar.DAY_OF_MONTH)))
                // A date outside the range snaps to the nearer bound, so selected always lies
                // within min..max.
                if (before(min)) timeInMillis = min.timeInMillis
                if (after(max)) timeInMillis = max.timeInMillis
            }

        init {
            // One entry per year, so displayedValues has exactly one label per value in the
            // wheel's min..max, which NumberPicker needs.
            val years = (min.get(Calendar.YEAR)..max.get(Calendar.YEAR)).toList()
            year.minValue = years.first()
            year.maxValue = years.last()
            year.displayedValues = years.map { yearLabel(it) }.toTypedArray()
            month.minValue = 1
            month.maxValue = 12
            day.minValue = 1
            day.maxValue = 31
            // Puts the wheels on the starting date before any listener is attached.
            show(date ?: max)
            // One listener serves all three wheels, and reading then rewriting the date keeps
            // year, month and day consistent after any single turn.
            val onChange = NumberPicker.OnValueChangeListener { _, _, _ -> show(selected) }
            year.setOnValueChangedListener(onChange)
            month.setOnValueChangedListener(onChange)
            day.setOnValueChangedListener(onChange)
        }

        private fun show(c: Calendar) {
            val d = c.clone() as Calendar
            if (d.before(min)) d.timeInMillis = min.timeInMillis
            if (d.after(max)) d.timeInMillis = max.timeInMillis
            year.value = d.get(Calendar.YEAR)
            month.value = d.get(Calendar.MONTH) + 1
            // The maximum is set before the value. Going from February (max 28) to 31 March,
            // setting 31 first would be clamped to 28.
            day.maxValue = d.getActualMaximum(Calendar.DAY_OF_MONTH)
            day.value = d.get(Calendar.DAY_OF_MONTH)
        }

        fun show() {
            val wheels = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                listOf(year, month, day).forEachIndexed { i, wheel ->
                    if (type.getOrElse(i) { false }) {
                        (wheel.parent as? ViewGroup)?.removeView(wheel)
                        addView(wheel)
                    }
                }
            }
            val dialog = AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(outSideCancelable)
                .setPositiveButton(submitText) { _, _ -> listener?.onTimeSelect(selected.time, wheels) }
                .setNegativeButton(cancelText) { _, _ -> cancelListeners.forEach { it.onClick(wheels) } }
                .create()
            // Touching outside follows the same flag as the back-key cancelling set above.
            dialog.setCanceledOnTouchOutside(outSideCancelable)
            dialog.show()
        }
    }
}
