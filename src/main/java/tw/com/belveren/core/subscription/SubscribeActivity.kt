/*
 * Hosts the subscription confirm flow. A caller starts it through onStartActivity with the offer's
 * raw data string, which travels as an Intent extra and is handed on to a SubscribeConfirmFragment
 * placed in the container. The activity only sets up the layout, the app bar and its title, and
 * the fragment does the loading and subscribing.
 */
package tw.com.belveren.core.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.ActivitySubscribeBinding
import tw.com.belveren.core.subscription.fragment.SubscribeConfirmFragment
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * 訂閱: a store's subscription offer (from a scanned code, a link or a web page), to confirm.
 */
class SubscribeActivity : BaseActivity() {

    companion object {
        const val DATA = "DATA"
        const val IS_FROM_FM = "IS_FROM_FM"

        /**
         * The extra keys are public, so other code can build or read this Intent with the same
         * names.
         */
        private fun newIntent(context: Context, data: String, isFromFM: Boolean) =
            Intent(context, SubscribeActivity::class.java).putExtra(DATA, data).putExtra(IS_FROM_FM, isFromFM)

        fun onStartActivity(activity: Activity, data: String, isFromFM: Boolean = false) {
            activity.startActivity(newIntent(activity, data, isFromFM))
        }

        /**
         * A start from a fragment always passes false for the FM flag.
         */
        fun onStartActivity(fragment: Fragment, data: String) {
            fragment.startActivity(newIntent(fragment.requireContext(), data, false))
        }
    }

    lateinit var mBinding: ActivitySubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.title_subscription_and_auth), true)
        // Only on a first create: after a recreation the fragment manager restores the fragment
        // already there, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            // A missing DATA extra becomes an empty string, so the fragment always gets a non-null
            // offer string.
            supportFragmentManager.beginTransaction().replace(R.id.subscribe_container,
                SubscribeConfirmFragment.newInstance(intent.getStringExtra(DATA) ?: "", intent.getBooleanExtra(IS_FROM_FM, false))).commit()
        }
    }
}
