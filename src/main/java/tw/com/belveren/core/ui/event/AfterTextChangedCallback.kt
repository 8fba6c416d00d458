/*
 * A single-method callback, so Kotlin callers can pass a lambda.
 */
package tw.com.belveren.core.ui.event

import android.text.Editable

/**
 * What NumberWithThousandsSeparatorTextWatcher hands each change to (once per user edit).
 */
fun interface AfterTextChangedCallback {
    fun afterTextChanged(s: Editable?)
}
