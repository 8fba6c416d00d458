/*
 * Fills the confirmation model from stored user info and the previous page's extras before
 * binding. The layout shows these values, and the presenter's funCheckBankAccount can read them
 * when confirm is tapped.
 */
package tw.com.belveren.core.paymentsetting.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkBankInfoCheckBinding
import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoCheckPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter

/**
 * 連結帳戶-資料確認: the member's ID, wallet account and the bank account to link, as they go to the
 * bank; confirming asks the bank to check the account.
 */
class AclInfoCheckActivity : BaseActivity() {

    lateinit var mBinding: BelverenSdkActivityAccountlinkBankInfoCheckBinding
    val mModel = AccountLinkBankInfoCheckModel()
    lateinit var mPresenter: AccountLinkBankInfoCheckPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_accountlink_bank_info_check)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_bank_title), true)
        mPresenter = AccountLinkBankInfoCheckPresenter(this, mModel)
        val userInfo = UserInfoUtil.getUserInfo(this)
        mModel.apply {
            // fieldIdno keeps the raw ID; idno holds the formatted one for display.
            fieldIdno.set(userInfo?.idno)
            idno.set(ConfidentialDataFormatter.formatIdCardNumber(userInfo?.idno))
            belveRenAccount.set(userInfo?.belveRenAccount)
            // Without the extra, link type "1" is used.
            linkType.set(intent.getStringExtra(AccountLinkBankSelectActivity.ACL_TYPE) ?: "1")
            // These keys must match the sending page; a missing extra leaves the field null.
            birthDay.set(intent.getStringExtra("BirthDay"))
            bankCode.set(intent.getStringExtra("BANKCODE"))
            bankAccount.set(intent.getStringExtra("ACLAccountID"))
        }
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        mBinding.btnOk.noDoubleClick { mPresenter.funCheckBankAccount() }
    }
}
