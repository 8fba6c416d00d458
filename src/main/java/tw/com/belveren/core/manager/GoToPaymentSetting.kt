package tw.com.belveren.core.manager

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity

internal class GoToPaymentSetting(
    private val mActivity: BaseActivity,
    private val activityResultLauncher: ActivityResultLauncher<Intent>
): () -> Unit {
    override fun invoke() {
            // The result comes back through the caller's launcher, so the caller handles what
            // PaymentSettingActivity returns.
            PaymentSettingActivity.startActivityResultLaunch(
                mActivity,
                0,
                activityResultLauncher
            )
    }
}
