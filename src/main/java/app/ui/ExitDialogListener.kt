/*
 * Terminates the whole process with status zero on any dialog click.
 */
package app.ui

import android.app.Dialog
import kotlin.system.exitProcess

class ExitDialogListener : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        exitProcess(0)
    }
}
