/*
 * Changes only the year label that the inherited picker shows, using the year number itself.
 */
package tw.com.lanrifen.datepicker.builder

import android.content.Context

import com.bigkoo.pickerview.listener.OnTimeSelectListener

/** The date picker with AD years. */
class ADTimePickerBuilder(context: Context, listener: OnTimeSelectListener?) : TimePickerBuilder(context, listener) {
    override fun yearLabel(year: Int) = year.toString()
}
