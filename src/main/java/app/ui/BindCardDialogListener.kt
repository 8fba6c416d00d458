package app.ui

import android.app.Dialog

class BindCardDialogListener constructor(dialogHost: BindCardActivity) : CommonDialogListener {

    private val dialogHost: BindCardActivity = dialogHost

    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        when (event) {
            -2 -> {
                BindCardActivity.handleDialogNegative(dialogHost, null)
                dialog.dismiss()
            }
            -1 -> {
                BindCardActivity.handleDialogPositive(dialogHost)
                dialog.dismiss()
            }
        }
    }
}
