/*
 * The only effect is dismissing the given dialog, and nothing happens when it is null.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

/**
 * After a failed card reading, "input manually": the dialog closes and the form is typed in.
 */
internal class ManualInputClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
