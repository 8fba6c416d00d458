/*
 * Dismisses a clicked dialog, then triggers the home activity's back press, ignoring the event
 * code.
 */
package app.ui

import android.app.Dialog

class DialogClickListener(internal val activity: HomeActivity) : CommonDialogListener {
    
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                
        dialog.dismiss()
        activity.onBackPressed()
    }
    
}
