/*
 * Packages opening the transaction record screen from the given activity as a () -> Unit callback.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import tw.com.belveren.core.transactionhistory.TransactionRecordActivity

internal class GoToTransactionDetailsAction(
    private val mActivity: Activity
) : () -> Unit {
    override fun invoke() {
        TransactionRecordActivity.startActivity(
            mActivity
        )
    }
}
