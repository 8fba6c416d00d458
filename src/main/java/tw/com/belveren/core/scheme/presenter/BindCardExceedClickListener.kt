/*
 * Ignores the dialog and which button was pressed; any click finishes the presenter's activity.
 */
package tw.com.belveren.core.scheme.presenter

import android.content.DialogInterface

/**
 * The bind-limit alert's button: the deep link's screen ends.
 */
class BindCardExceedClickListener(private val presenter: AppSchemePresenter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.mActivity.finish()
    }
}
