/*
 * Hosts the financial service flow, with navigation driven by the view model through three
 * observed events. Those events show the terms-agreement fragment, open WebViewActivity with a
 * title and URL pair, or open a URL in the external browser. Fragments calling back through
 * FinanceServiceInterface swap in the secure-pay-tool introduction. WebViewInterface requests also
 * go to WebViewActivity. Every page fragment replaces the one already in android.R.id.content, so
 * only one page fragment is shown at a time.
 */
package tw.com.belveren.core.other.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFinanceServiceBinding
import tw.com.belveren.core.other.FinanceServiceInterface
import tw.com.belveren.core.other.fragment.AgreeServiceTermsPageFragment
import tw.com.belveren.core.other.fragment.SecPayToolIntroduceFragment
import tw.com.belveren.core.other.presenter.FinanceServiceViewModel
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.appbar.ToolbarLayout
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.view.WebViewActivity

/**
 * A financial service (its item id in the extras): its terms page when they must be agreed, the
 * secure-pay-tool introduction, then the service's page in the web view or the browser.
 */
class FinanceServiceActivity : BaseMVVMActivity<FinanceServiceViewModel>(), FinanceServiceInterface, WebViewInterface {
    private lateinit var binding: BelverenSdkActivityFinanceServiceBinding
    private val mAppBarUpdater: AppBarUpdaterI by lazy { BaseAppBarUpdater(ToolbarLayout(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_finance_service)
        // mViewModel is nullable; when it is absent, no observers are attached and the extras are
        // never passed on.
        mViewModel?.apply {
            toPageAgreeServiceTerms.observeLifeCycle { showPage(AgreeServiceTermsPageFragment.newInstance(it), AgreeServiceTermsPageFragment.FRAGMENT_TAG_NAME) }
            toPageWebViewWithTitleAndUrl.observeLifeCycle { WebViewActivity.onStartActivity(this@FinanceServiceActivity, it.first, it.second) }
            toOpenNativeBrowser.observeLifeCycle { IntentUtil.openWebView(this@FinanceServiceActivity, it) }
            // The extras, which may be null, reach the view model only after all three observers
            // are attached.
            setBundle(intent.extras)
        }
    }

    private fun showPage(fragment: Fragment, tag: String) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the cost of the transaction being lost if that state is later restored.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).commitAllowingStateLoss()
    }

    override fun onInterVerify() = showPage(SecPayToolIntroduceFragment.newInstance(), SecPayToolIntroduceFragment.FRAGMENT_TAG_NAME)

    /**
     * The html argument is dropped; only title and url reach WebViewActivity.
     */
    override fun onPageWebView(title: String, url: String, html: String) = WebViewActivity.onStartActivity(this, title, url)

    override fun getAppBarUpdater(): AppBarUpdaterI = mAppBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    companion object {
        const val FIELD_ITEM_ID = "field_item_id"

        /**
         * itemId may be null, in which case a null string is stored under FIELD_ITEM_ID.
         */
        fun onStartActivity(activity: Activity, itemId: String?) {
            activity.startActivity(Intent(activity, FinanceServiceActivity::class.java).putExtra(FIELD_ITEM_ID, itemId))
        }
    }
}
