package tw.com.belveren.core.manager

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity

internal class GoToPaymentSetting(
    private val mActivity: BaseActivity,
    private val activityResultLauncher: ActivityResultLauncher<Intent>?
): () -> Unit {
    override fun invoke() {
            // With a launcher the result comes back through it, so the caller handles what
            // PaymentSettingActivity returns; without one the screen is only opened.
            if (activityResultLauncher == null) {
                PaymentSettingActivity.onStartActivity(mActivity, 0)
                return
            }
            PaymentSettingActivity.startActivityResultLaunch(
                mActivity,
                0,
                activityResultLauncher
            )
    }
}
