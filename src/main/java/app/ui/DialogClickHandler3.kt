package app.ui

import android.app.Dialog

/**
 * Finishes the host once its dialog is clicked.
 */
class DialogClickHandler3 internal constructor(
    private val host: AnalyticsTracker,
) : CommonDialogListener {

    /** Finishes the host, whatever the click event. */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        this.host.finish()
    }
}
