/*
 * A no-argument callable that opens PaymentLimitActivity from the held activity, then calls tag()
 * on ActionTag.A2137; each invoke repeats both steps.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.tag
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.limit.view.PaymentLimitActivity
import v1.Beagle

internal class GoToMonthQuota(
    private val mActivity: BaseActivity
): () -> Unit {
    override fun invoke() {
        PaymentLimitActivity.onStartActivity(mActivity)
        Beagle.ActionTag.A2137.tag()
    }
}
