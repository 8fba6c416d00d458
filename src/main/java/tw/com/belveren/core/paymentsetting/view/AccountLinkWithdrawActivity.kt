/*
 * Lets the member type a withdrawal amount, checks it against the balance and fee on every edit,
 * asks for confirmation in an overlay, then hands the request to the presenter. The presenter and
 * the data-binding layout share one AccountLinkWithdrawModel. The amount watcher writes into it,
 * and checkAmount reads amount, fee and balance back out of it. Balance info is requested at the
 * end of onCreate and shown through showBalanceInfo, which reruns the check. showResult replaces
 * the whole content view with the result layout, whose OK button returns RESULT_OK and closes the
 * page.
 */
package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResAddWithdrawBalance
import tw.com.belveren.core.api.res.model.ResGetWithdrawBalanceInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkWithdrawBinding
import tw.com.belveren.core.databinding.BelverenSdkActivityWithdrawResultBinding
import tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel
import tw.com.belveren.core.paymentsetting.model.WithDrawModel
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.AmountUtil

/**
 * 提領: moves money from the wallet to the linked bank account; the fee is added to the amount.
 * After a confirmation the page shows the accepted withdrawal.
 */
class AccountLinkWithdrawActivity : BaseActivity() {

    companion object {
        /**
         * The activity serves only as the Intent's context. Launching through the fragment sends
         * the RESULT_OK set on the result page to that fragment's onActivityResult, under
         * requestCode.
         */
        fun startActivityForResult(activity: Activity, fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(activity, AccountLinkWithdrawActivity::class.java), requestCode)
        }
    }

    lateinit var mBinding: BelverenSdkActivityAccountlinkWithdrawBinding
    val mModel = AccountLinkWithdrawModel()
    lateinit var mPresenter: AccountLinkWithdrawPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_accountlink_withdraw)
        initAppBar()
        mPresenter = AccountLinkWithdrawPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        mBinding.belveRenAccount.text = UserInfoUtil.getUserInfo(this)?.belveRenAccount
        mBinding.edtAmount.doAfterTextChanged {
            // Empty text, non-numeric text, or a number too large for Int all become 0, so
            // clearing the field resets the amount to 0 before the check.
            mModel.amount.set(it?.toString()?.toIntOrNull() ?: 0)
            checkAmount()
        }
        mBinding.btnOk.noDoubleClick {
            mBinding.txtAmount.text = AmountUtil.addComma(mModel.amount.get() ?: 0)
            // Only shows the overlay; nothing is sent until btnCheck is tapped.
            mBinding.checkAlert.visibility = View.VISIBLE
        }
        mBinding.btnCancel.noDoubleClick { mBinding.checkAlert.visibility = View.GONE }
        mBinding.btnCheck.noDoubleClick {
            mBinding.checkAlert.visibility = View.GONE
            // The overlay is hidden first, then the withdrawal is sent with the amount already in
            // the model.
            mPresenter.addWithdrawBalance()
        }
        // Runs once with amount 0 so the OK button's state is set before balance info arrives.
        checkAmount()
        mPresenter.getWithdrawBalanceInfo()
    }

    fun showBalanceInfo(info: ResGetWithdrawBalanceInfo) {
        mBinding.TotalCoins.text = AmountUtil.addComma(info.AllTotalCoins)
        mBinding.HandlingCharge.text = AmountUtil.addComma(info.HandlingCharge)
        mBinding.txtHandlingCharge.text = AmountUtil.addComma(info.HandlingCharge)
        mBinding.bankInfo.text = "${info.BankShortName} ${info.AccountLast5No}"
        mBinding.txtBankType.text = info.BankName
        // checkAmount reads fee and balance from the model, not from these labels, so it sees new
        // values only once they are in mModel.
        checkAmount()
    }

    /** An amount that with the fee is more than the wallet holds is refused. */
    fun checkAmount() {
        val shortfall = AccountLinkWithdrawPresenter.shortfall(mModel.amount.get() ?: 0,
            mModel.handlingCharge.get() ?: 0, mModel.totalCoins.get() ?: 0)
        // Any non-null shortfall disables OK, but the error text appears only for a positive one;
        // zero or a negative value disables the button with no message.
        mBinding.btnOk.isEnabled = shortfall == null
        mBinding.edtError.visibility = if (shortfall != null && shortfall > 0) View.VISIBLE else View.GONE
        mBinding.edtError.text = getString(R.string.belveren_sdk_accountlink_withdraw_over_balance)
    }

    fun showResult(res: ResAddWithdrawBalance) {
        // Replaces the content view, so views reached through mBinding are off screen from here
        // on; initAppBar runs again for the new layout.
        val result: BelverenSdkActivityWithdrawResultBinding =
            DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_withdraw_result)
        initAppBar()
        result.mModel = WithDrawModel().apply {
            status.set(getString(R.string.belveren_sdk_transaction_status_withdrawal_processing))
            amount.set(AmountUtil.addComma(res.Amount))
            handlingCharge.set(AmountUtil.addComma(res.HandlingCharge))
            totalAmount.set(AmountUtil.addComma(res.TotalAmount))
            belveRenCash.set(AmountUtil.addComma(res.BelveRenCash))
            belveRenAccount.set(UserInfoUtil.getUserInfo(this@AccountLinkWithdrawActivity)?.belveRenAccount)
            // Missing bank fields become empty strings, so a null short name still leaves the
            // leading space before the last five digits.
            transferInAccount.set("${res.BankShortName ?: ""} ${res.AccountLast5No ?: ""}")
            createDate.set(res.CreateDate)
            transferDate.set(res.TransferDate)
        }
        result.btnOk.noDoubleClick {
            // Only this button reports RESULT_OK; leaving the page any other way returns the
            // default cancelled result.
            setResult(RESULT_OK)
            finish()
        }
    }
}
