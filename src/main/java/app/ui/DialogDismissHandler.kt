/*
 * Handles a common-dialog click by dismissing the dialog and then finishing the activity it was
 * built with.
 */
package app.ui

import android.app.Dialog

class DialogDismissHandler(
    private val activity: BindCardActivity,
) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
}
