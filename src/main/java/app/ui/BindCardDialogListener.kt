/*
 * Routes the bound-card dialog's buttons to BindCardActivity. Negative clears the chosen card and
 * positive closes the screen with RESULT_OK, and both then dismiss the dialog. Any other event is
 * ignored and leaves the dialog open.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface

class BindCardDialogListener constructor(dialogHost: BindCardActivity) : CommonDialogListener {

    private val dialogHost: BindCardActivity = dialogHost

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        when (event) {
            DialogInterface.BUTTON_NEGATIVE -> {
                BindCardActivity.handleDialogNegative(dialogHost, null)
                dialog.dismiss()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                BindCardActivity.handleDialogPositive(dialogHost)
                dialog.dismiss()
            }
        }
    }
}
