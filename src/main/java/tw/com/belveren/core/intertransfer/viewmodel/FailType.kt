/*
 * Maps each transfer failure code to the title, restart button text and navigation action the
 * failure page uses. No constant has type 2.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import tw.com.belveren.core.R

/**
 * The kinds of transfer failure (the page's pageType) and the way back each offers: 1 a transfer
 * the server refused (send again), 3 one started from the wallet entry (fill the form again) and 4
 * one started from a transfer shortcut (verify again).
 */
enum class FailType(
    val type: Int,
    @StringRes val failTitleResId: Int,
    @StringRes val textBtnRestartResId: Int,
    @IdRes val actionBtnRestartResId: Int
) {
    TRANSFER(1, R.string.inter_trans_fail_title, R.string.inter_trans_fail_btn_restart, R.id.actionToRestartTrans),
    ENTRANCE(3, R.string.inter_trans_fail_title, R.string.inter_trans_fail_btn_restart, R.id.actionToRestartTransForm),
    /**
     * All three share one title. Only SHORTCUT changes the button text, to the verify-again text.
     */
    SHORTCUT(4, R.string.inter_trans_fail_title, R.string.inter_trans_fail_btn_revalidation, R.id.actionToRevalidation)
}
