/*
 * Changes only the year label that the inherited picker shows.
 */
package tw.com.lanrifen.datepicker.builder

import android.content.Context

import com.bigkoo.pickerview.listener.OnTimeSelectListener

/** The date picker with years of the Republic of China calendar (the AD year less 1911). */
class ROCTimePickerBuilder(context: Context, listener: OnTimeSelectListener?) : TimePickerBuilder(context, listener) {
    /**
     * An AD year of 2011 shows as 100, and years up to 1911 give zero or negative labels.
     */
    override fun yearLabel(year: Int) = (year - 1911).toString()
}
