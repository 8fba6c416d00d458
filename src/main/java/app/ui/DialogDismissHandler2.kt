/*
 * Any common dialog click dismisses the dialog, then finishes the owning ContentFragment, whatever
 * the event code.
 */
package app.ui

import android.app.Dialog

class DialogDismissHandler2(private val activity: ContentFragment) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
}
