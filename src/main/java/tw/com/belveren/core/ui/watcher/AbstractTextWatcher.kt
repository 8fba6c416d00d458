package tw.com.belveren.core.ui.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Subclasses choose which edits count through textChangedCondition and receive only the inserted
 * text.
 */
abstract class AbstractTextWatcher(editText: EditText) : TextWatcher {

    private var mEditText: EditText = editText
    private var oldLength: Int = 0

    /**
     * Abstract Method.
     *
     * @param data : the data increase.
     */
    abstract fun onTextChanged(data: String)

    /**
     * Record current data length.
     *
     * @param s : current string.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Length of the whole text before this edit.
        oldLength = mEditText.text.toString().length
    }

    /**
     * When text had changed, get the increase data and call others method
     * to handle data.
     *
     * @param s : current text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes the inserted count and the replaced count, so the default fires when the edit
        // adds at least as many characters as it removes.
        if (textChangedCondition(count, before)) {
            // The inserted span. Typing "5" at index 3 gives "5"; a pure deletion gives "".
            onTextChanged(s.toString().substring(start, start + count))
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Call activate when keyInLength >= oldLength
     *
     * @param keyInLength: charSequence's length after change.
     * @param oldLength  : charSequence's length before change.
     */
    open fun textChangedCondition(keyInLength: Int, oldLength: Int): Boolean {
        return keyInLength >= oldLength
    }

}
