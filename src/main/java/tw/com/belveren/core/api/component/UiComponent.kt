/*
 * Shows alert dialogs and one reusable progress dialog on the given Context. The alert overloads
 * resolve the title, message and button text from string resources and pass them to
 * AlertUtil.show. The first overload uses fixed default title and button resources. The progress
 * dialog is created on the first show or hide call and kept for the life of this object, so later
 * calls reuse the same Dialog.
 */
package tw.com.belveren.core.api.component

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class UiComponent(val ctx: Context) {
    protected val logger = Logger(LogUtil.genTag(this), false)
    private var pgrDialog: Dialog? = null
    fun alert(msg: String, positiveBtnListener: DialogInterface.OnClickListener) {
        AlertUtil.show(
            ctx,
            ctx.getString(R.string.belveren_sdk_default_alert_title),
            msg,
            positiveBtnListener,
            ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    fun alert(resIdTitle: Int, msg: String, positiveBtnListener: DialogInterface.OnClickListener, resIdPositiveButtonName: Int) {
        AlertUtil.show(
            ctx,
            ctx.getString(resIdTitle),
            msg,
            positiveBtnListener,
            ctx.getString(resIdPositiveButtonName)
        )
    }

    fun alert(resIdTitle: Int, resIdMsg: Int, positiveBtnListener: DialogInterface.OnClickListener, resIdPositiveButtonName: Int) {
        AlertUtil.show(
            ctx,
            ctx.getString(resIdTitle),
            ctx.getString(resIdMsg),
            positiveBtnListener,
            ctx.getString(resIdPositiveButtonName)
        )
    }

    private fun initProgressDialog() {
        // Only the first call builds the dialog, with a bare ProgressBar as its content.
        if (pgrDialog == null)
            pgrDialog = Dialog(ctx).apply { setContentView(ProgressBar(ctx)) }
    }

    fun hideProgressDialog() {
        initProgressDialog()
        // The isShowing check makes repeated hide calls no-ops, and hide keeps the Dialog for a
        // later show.
        if (pgrDialog != null && pgrDialog!!.isShowing)
            pgrDialog!!.hide()
    }

    fun showProgressDialog() {
        initProgressDialog()
        // Skips show when the dialog is already visible, so repeated calls leave one dialog on
        // screen.
        if (pgrDialog != null && !pgrDialog!!.isShowing)
            pgrDialog!!.show()
    }
}
