/*
 * Dismisses the clicked dialog, then either clears a flag on LaunchActivity2 or finishes it,
 * depending on the event code.
 */
package app.ui

import android.app.Dialog

class DismissDialogListener2(private val activity: LaunchActivity2) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        dialog.dismiss()
        when (event) {
            ShuffleSource.nextInt() xor (0x42AC21E3 xor 0xC448AA8C.toInt()) -> LaunchActivity2.setFlag(activity, false)
            else -> activity.finish()
        }
    }
}
