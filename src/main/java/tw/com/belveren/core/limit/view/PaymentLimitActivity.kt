/*
 * Opens the payment limit page. The activity sets its layout, builds the app bar and puts
 * PaymentLimitPageFragment into its frame. As the BaseFragmentListener, it gives that fragment the
 * app bar updater and the NetworkApiProcess it needs.
 */
package tw.com.belveren.core.limit.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentLimitBinding
import tw.com.belveren.core.limit.fragment.PaymentLimitPageFragment
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * 交易額度 (from the wallet home and the host's month-quota entry).
 */
class PaymentLimitActivity : BaseActivity(), BaseFragmentListener {

    companion object {
        fun onStartActivity(activity: Activity) {
            // Starts with no extras; the page reads everything from the server.
            activity.startActivity(Intent(activity, PaymentLimitActivity::class.java))
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentLimitBinding
    private lateinit var appBarUpdater: AppBarUpdaterI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_limit)
        // initAppBar runs before the updater is built on toolbarLayout from BaseActivity.
        initAppBar()
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.monthly_limit), true)
        // Replace, not add, so recreating the activity leaves only one fragment in the frame.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, PaymentLimitPageFragment.newInstance(), PaymentLimitPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    /**
     * Returns the NetworkApiProcess of BaseActivity, which the fragment passes to its presenter.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess
}
