/*
 * Text watcher that hands each finished edit to an optional callback while guarding against
 * reentry.
 */
package tw.com.belveren.core.ui.event

import android.text.Editable
import android.text.TextWatcher

class NumberWithThousandsSeparatorTextWatcher(
    val afterTextChangedCallback: AfterTextChangedCallback?
) : TextWatcher {

    private var isTriggeredByFormatter: Boolean = false

    override fun afterTextChanged(s: Editable?) {
        if (isTriggeredByFormatter) {
            return
        }
        // The flag blocks recursion: edits the callback makes to s re-trigger afterTextChanged,
        // which then returns at once.
        isTriggeredByFormatter = true
        afterTextChangedCallback?.afterTextChanged(s)
        isTriggeredByFormatter = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
