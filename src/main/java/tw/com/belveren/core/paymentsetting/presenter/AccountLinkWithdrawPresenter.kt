/*
 * Loads and submits a withdrawal for AccountLinkWithdrawActivity. getWithdrawBalanceInfo puts the
 * account ID, bank code, wallet total and fee into the model and then hands the response to the
 * activity. addWithdrawBalance builds its request from those same fields plus the amount, so it
 * relies on the info call having succeeded first. shortfall is a pure check that touches no model
 * or network.
 */
package tw.com.belveren.core.paymentsetting.presenter

import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqAddWithdrawBalance
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResAddWithdrawBalance
import tw.com.belveren.core.api.res.model.ResGetWithdrawBalanceInfo
import tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel
import tw.com.belveren.core.paymentsetting.view.AccountLinkWithdrawActivity
import tw.com.belveren.core.util.launchProgress

/**
 * Reads what can be withdrawn to the linked account and sends the withdrawal.
 */
class AccountLinkWithdrawPresenter(
    private val mActivity: AccountLinkWithdrawActivity,
    private val mModel: AccountLinkWithdrawModel
) {
    private val apiProcess = NetworkApiProcess(mActivity)

    fun getWithdrawBalanceInfo() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getMember(ctx).getWithdrawBalanceInfo(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<BaseRequest, ResGetWithdrawBalanceInfo>() {
                override fun getResDataClass() = ResGetWithdrawBalanceInfo::class.java
                override suspend fun prepareReqData() = BaseRequest()
                override suspend fun onResponseDataSuccess(resDecObj: ResGetWithdrawBalanceInfo) {
                    // Stored for the withdrawal request, which must name the same account and
                    // bank.
                    mModel.accountID.set(resDecObj.AccountID)
                    mModel.bankCode.set(resDecObj.BankCode)
                    mModel.totalCoins.set(resDecObj.AllTotalCoins)
                    mModel.handlingCharge.set(resDecObj.HandlingCharge)
                    mActivity.showBalanceInfo(resDecObj)
                }
            })
        }
    }

    fun addWithdrawBalance() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).AddWithdrawBalance(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqAddWithdrawBalance, ResAddWithdrawBalance>() {
                override fun getResDataClass() = ResAddWithdrawBalance::class.java
                override suspend fun prepareReqData() =
                    ReqAddWithdrawBalance(mModel.accountID.get() ?: 0L, mModel.amount.get() ?: 0, mModel.bankCode.get())
                // The activity shows the server's answer; this callback does not handle failures.
                override suspend fun onResponseDataSuccess(resDecObj: ResAddWithdrawBalance) = mActivity.showResult(resDecObj)
            })
        }
    }

    companion object {
        /**
         * Null when [amount] may be withdrawn: more than 0, and with the fee no more than what the
         * wallet holds; otherwise how much is missing (0 for no amount).
         */
        fun shortfall(amount: Int, handlingCharge: Int, totalCoins: Int): Int? = when {
            // Example: an amount of 0 or less gives 0, meaning no amount was entered.
            amount <= 0 -> 0
            // Example: amount 1000, fee 15 and wallet 900 give 1015 - 900 = 115 missing; a wallet
            // of exactly 1015 gives null, because equality is allowed.
            amount + handlingCharge > totalCoins -> amount + handlingCharge - totalCoins
            else -> null
        }
    }
}
