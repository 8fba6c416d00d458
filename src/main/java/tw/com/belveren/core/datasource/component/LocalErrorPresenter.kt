/*
 * Shows one default local-data error alert through AlertUtil, with the optional listener on the
 * positive button; the same message appears whatever error is passed.
 */
package tw.com.belveren.core.datasource.component

import android.content.Context
import android.content.DialogInterface

import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil

class LocalErrorPresenter(private val ctx: Context) {

    suspend fun handleError(e: Throwable, dialogPositiveBtnListener: DialogInterface.OnClickListener?)
    {
        AlertUtil.show(ctx,
            R.string.belveren_sdk_local_data_error_default,
            dialogPositiveBtnListener
        )
    }
}
