/*
 * Shows a badge count that caps large numbers. Text made only of digits is parsed, and if it is
 * above maxNumber it is replaced with maxNumber followed by a plus sign; any other text, including
 * null or empty, is shown unchanged.
 */
package tw.com.belveren.core.ui.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import tw.com.belveren.core.util.log.Logger

class BadgeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatTextView(context, attrs, defStyleAttr) {

    // The constructor a layout inflates with, on the text view style as AppCompatTextView takes it.
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    private val logger = Logger(this)
    var maxNumber = 99

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }

        // check is number
        val isNumber = text.all { it.isDigit() }
        if (!isNumber) {
            super.setText(text, type)
            return
        }
        // is number

        try {
            // Digits-only text can still overflow Int, for example eleven digits; the catch then
            // logs and shows the text unchanged.
            val number = text.toString().toInt()
            // With the default 99, "100" becomes "99+" while "99" stays as it is.
            if (number > maxNumber) {
                super.setText("$maxNumber+", type)
            } else {
                super.setText(text, type)
            }
        } catch (e: java.lang.Exception) {
            logger.debug(e.stackTraceToString())
            super.setText(text, type)
        }
    }
}
