/*
 * A TextView that scales its text size uniformly to fit its own bounds.
 */
package tw.com.belveren.core.ui.autofit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A text that shrinks to fit its box (the payment code and bonus figures of the accessible page).
 */
class AutoFitTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // Applied in init, after the XML attributes are read, and uses the default auto-size
        // range.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
