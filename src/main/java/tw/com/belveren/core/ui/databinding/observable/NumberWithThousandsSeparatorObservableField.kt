/*
 * An observable string showing an integer with thousands separators, where -1 stands for "no
 * value".
 */
package tw.com.belveren.core.ui.databinding.observable

import androidx.databinding.ObservableField
import tw.com.belveren.core.util.formatter.NumberFormatter

class NumberWithThousandsSeparatorObservableField(private val isShowZero: Boolean = true) :
    ObservableField<String?>() {
    /**
     * Returns -1 when the text is empty or unparseable, or is "0" while isShowZero is false.
     * Otherwise the commas are removed, so "1,234" gives 1234.
     */
    fun getNumber(): Int {
        val numberStr = get()
        if (numberStr.isNullOrEmpty() || (numberStr == "0" && !isShowZero)) {
            return -1
        } else {
            try {
                return numberStr.replace(",", "").toInt()
            } catch (ex: Exception) {
                // not a number, falls through to -1
            }
        }
        return -1
    }

    fun set(number: Int) {
        // -1 clears the text, mirroring getNumber's sentinel.
        if (number == -1) {
            set("")
        } else {
            super.set(NumberFormatter.formatWithThousandsSeparator(number))
        }
    }
}
