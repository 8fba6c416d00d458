/*
 * Watcher whose hook gets only edits inserting no more characters than they replace, and ignores
 * them.
 */
package tw.com.belveren.core.ui.watcher

import android.widget.EditText

class KeyInAmountTextWatcher(editText: EditText) : AbstractTextWatcher(editText) {

    var editText: EditText = editText

    override fun onTextChanged(data: String) {

    }

    override fun textChangedCondition(keyInLength: Int, oldLength: Int): Boolean {
        return keyInLength <= oldLength // same as deleting text
    }
}
