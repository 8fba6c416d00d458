/*
 * Finishes the BannerLoader host on every common-dialog click, whatever the event or dialog.
 */
package app.ui

import android.app.Dialog

class DialogClickHandler4(private val activity: BannerLoader) : CommonDialogListener {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        activity.finish()
    }
}
