/*
 * Closes only the dialog it is given. If the dialog is null, the click does nothing.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

/**
 * The log-in page's leave alert, "cancel": the dialog closes and the number stays.
 */
internal class BackAlertListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
