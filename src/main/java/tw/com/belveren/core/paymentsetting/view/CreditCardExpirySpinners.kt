/*
 * Shared by the add and edit card pages: bind fills a spinner and forwards each pick's text, and
 * select moves a spinner to a stored value.
 */
package tw.com.belveren.core.paymentsetting.view

import android.R
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.view.View
import java.util.Calendar

/**
 * The expiry month (01-12) and year (two digits, this year and the next 15) pickers of the card
 * pages; each pick is handed on as its text.
 */
internal object CreditCardExpirySpinners {
    const val YEARS_AHEAD = 15

    /**
     * "01" to "12".
     */
    val months: List<String> = (1..12).map { "%02d".format(it) }

    /**
     * The year is taken modulo 100, so near the end of a century the list wraps to "00" and counts
     * up from there.
     */
    fun years(now: Calendar = Calendar.getInstance()): List<String> =
        (0..YEARS_AHEAD).map { "%02d".format((now.get(Calendar.YEAR) + it) % 100) }

    fun bind(spinner: Spinner, items: List<String>, onPick: (String) -> Unit) {
        // android.R is imported, so this is the platform's dropdown item layout.
        spinner.adapter = ArrayAdapter(spinner.context, R.layout.simple_spinner_dropdown_item, items)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(items[position])
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Shows [value] when it is one of the items; anything else leaves the pick as it is. */
    fun select(spinner: Spinner, items: List<String>, value: String) {
        // takeLast(2) and padStart reduce the value to two characters: "7" looks up "07", and a
        // four-digit year looks up its last two digits.
        val index = items.indexOf(value.takeLast(2).padStart(2, '0'))
        if (index >= 0) spinner.setSelection(index)
    }
}
