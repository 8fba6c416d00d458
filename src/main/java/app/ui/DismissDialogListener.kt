/*
 * Dialog click handler that dismisses the dialog and ignores the event code.
 */
package app.ui

import android.app.Dialog

class DismissDialogListener : CommonDialogListener {

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
    }
}
