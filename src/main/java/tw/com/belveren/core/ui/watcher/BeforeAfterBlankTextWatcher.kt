/*
 * Tells a TextChangedComplete callback to delete a blank after edits that insert no more
 * characters than they replace. A pure deletion passes an empty slice, zero digits, so deleteBlank
 * fires too.
 */
package tw.com.belveren.core.ui.watcher

import android.widget.EditText

class BeforeAfterBlankTextWatcher(editText: EditText, textChangedComplete: TextChangedComplete) : AbstractTextWatcher(editText) {

    var editText: EditText = editText
    var textChangedComplete: TextChangedComplete = textChangedComplete

    override fun onTextChanged(data: String) {
        val amountRegex = Regex("[^0-9]")
        val amountOfDigits = amountRegex.replace(data, "")

        // Replacing five characters with "1234" gives 4 digits, 4 % 4 == 0, so deleteBlank runs; a
        // slice with 3 digits does not trigger it.
        if (amountOfDigits.length % 4 == 0) {
            textChangedComplete.deleteBlank()
        }
    }

    override fun textChangedCondition(keyInLength: Int, oldLength: Int): Boolean {
        return keyInLength <= oldLength // same as deleting text
    }

}
