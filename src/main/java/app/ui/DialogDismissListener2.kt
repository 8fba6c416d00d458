/*
 * On any click, whatever the event value, dismisses the dialog and then finishes the
 * ArticleActivity it was given.
 */
package app.ui

import android.app.Dialog

class DialogDismissListener2(private val activity: ArticleActivity) : CommonDialogListener {

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
}
