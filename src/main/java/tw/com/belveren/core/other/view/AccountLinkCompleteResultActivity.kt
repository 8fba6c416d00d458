/*
 * Reads the AccountLinkCompleteResultData from the intent, builds the presenter around it, and
 * passes the presenter the extras before init. Both failure routes replace frame_layout with the
 * same BindAccountLinkFailPageFragment built from aclInfo and message. As the host interface, the
 * activity gives out its app bar updater and the network process inherited from BaseActivity.
 */
package tw.com.belveren.core.other.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.getSerializableObject
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountLinkCompleteResultBinding
import tw.com.belveren.core.other.AccountLinkCompleteResultData
import tw.com.belveren.core.other.AccountLinkCompleteResultInterface
import tw.com.belveren.core.other.fragment.BindAccountLinkFailPageFragment
import tw.com.belveren.core.other.model.AccountLinkCompleteResultModel
import tw.com.belveren.core.other.presenter.AccountLinkCompleteResultPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * The result of linking a bank account (the bank's page returns through the app scheme): the
 * presenter refreshes the member and shows the page for the outcome.
 */
class AccountLinkCompleteResultActivity : BaseActivity(), AccountLinkCompleteResultInterface {
    private lateinit var binding: BelverenSdkActivityAccountLinkCompleteResultBinding
    private lateinit var appBarUpdater: AppBarUpdaterI
    private lateinit var mPresenter: AccountLinkCompleteResultPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_account_link_complete_result)
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        // !! throws NullPointerException when the extra is missing, so the screen must be started
        // with the data under FIELD_DATA, as onStartActivity does.
        val data = intent.getSerializableObject(FIELD_DATA, AccountLinkCompleteResultData::class.java)!!
        mPresenter = AccountLinkCompleteResultPresenter(this, AccountLinkCompleteResultModel(data))
        // setBundle runs before init, so init can use the extras.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    /**
     * Both failure kinds show the same page, built from the same two strings.
     */
    fun onPageBindAccountLinkFail(aclInfo: String, message: String) = showPage(aclInfo, message)

    fun onPageBindAccountLinkUpgradeFail(aclInfo: String, message: String) = showPage(aclInfo, message)

    private fun showPage(aclInfo: String, message: String) {
        // replace removes any page already in frame_layout. commitAllowingStateLoss commits even
        // after the state has been saved, and then the change is lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, BindAccountLinkFailPageFragment.newInstance(aclInfo, message), BindAccountLinkFailPageFragment.FRAGMENT_TAG_NAME)
            .commitAllowingStateLoss()
    }

    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    companion object {
        /**
         * The extra key shared by onStartActivity and onCreate.
         */
        const val FIELD_DATA = "field_account_link_complete_result_data"

        fun onStartActivity(activity: Activity, data: AccountLinkCompleteResultData) {
            activity.startActivity(Intent(activity, AccountLinkCompleteResultActivity::class.java).putExtra(FIELD_DATA, data))
        }
    }
}
