/*
 * Catches the back key before the input method handles it. Focus is cleared on key up, and the
 * event still goes to the superclass, so the back key behaves as before apart from the focus.
 */
package tw.com.belveren.core.other

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The amount fields of the payment pages: the back key that closes the keyboard also takes the
 * focus off the field.
 */
class KeyBackEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Checking only ACTION_UP clears the focus once per press rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }
}
