/*
 * Only wires the SMS verification layout to a shared AccountLinkSMSVerifyModel and its presenter.
 * The presenter's init starts the flow and onDestroy is forwarded to it, so the page's behaviour
 * lives in the presenter.
 */
package tw.com.belveren.core.paymentsetting.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkAccountlinkSmsVerifyBinding
import tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * 連結帳戶-簡訊驗證: the one-time password the bank sent for the account being linked.
 */
class AclSMSVerifyActivity : BaseActivity() {

    lateinit var mBinding: BelverenSdkAccountlinkSmsVerifyBinding
    val mModel = AccountLinkSMSVerifyModel()
    lateinit var mPresenter: AccountLinkSMSVerifyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_accountlink_sms_verify)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_sms_verify_page_title), true)
        mPresenter = AccountLinkSMSVerifyPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // init runs after the binding holds both model and presenter.
        mPresenter.init()
    }

    override fun onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        mPresenter.onDestroy()
        super.onDestroy()
    }
}
