/*
 * Routes the user to withdrawal as a () -> Unit callback. Inside a coroutine bound to the
 * activity's lifecycle, it asks the callback whether a bank account is bound. If one is, it opens
 * AccountLinkWithdrawActivity; otherwise it shows the withdrawal-account setup alert.
 */
package tw.com.belveren.core.manager

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.paymentsetting.view.AccountLinkWithdrawActivity

internal class GoToWithdrawAction(
    private val mActivity: BaseActivity,
    private val callback: BelverenFunctionEntry.WithDrawCallback
) : () -> Unit {
    override fun invoke() {
        mActivity.lifecycleScope.launch {
            if (callback.checkHasBindBankAccount()) {
                mActivity.startActivity(Intent(mActivity, AccountLinkWithdrawActivity::class.java))
            } else {
                BelverenFunctionEntry.showSettingWithdrawAccountAlert(mActivity)
            }
        }
    }
}
