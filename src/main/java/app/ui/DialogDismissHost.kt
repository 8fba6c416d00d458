package app.ui

import android.app.Dialog

class DialogDismissHost
/**
 * @param host 持有该 Listener 的 Activity。
 */
constructor(private val host: LaunchActivity2) : CommonDialogListener {

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        host.finish()
    }
}
