/*
 * Checks the member's bound bank accounts before a withdrawal. doGetBindAccountList builds a
 * member-service call and a callback, then runs them through NetworkApiProcess on a main-thread
 * scope, with or without its progress indicator. If the call succeeds and the bank list is not
 * empty, the withdraw page opens for a result tagged REQ_WITHDRAW. An empty list shows an alert
 * whose confirm button starts bank selection with the withdraw entrance.
 */
package tw.com.belveren.core.paymentsetting

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.paymentsetting.view.AccountLinkWithdrawActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.launchProgress

/**
 * Withdrawal started outside the wallet page (a web page's openWithdrawBalance): with a bank
 * account bound, the withdraw page opens; with none, the member is asked to bind one first.
 */
class AccountLinkWithdrawFunction(private val mActivity: Activity) {
    private val apiProcess = NetworkApiProcess(mActivity)

    fun doGetBindAccountList(showProgress: Boolean) {
        val call = object : CommonApiCall() {
            override suspend fun exec() = apiServiceGetter.getMember(ctx).getBindAccountList(data, reqHeaders)
        }
        val callback = object : CommonApiCallback<ReqGetBindAccountList, ResGetBindAccountList>() {
            override suspend fun prepareReqData() = ReqGetBindAccountList(0)

            override fun getResDataClass() = ResGetBindAccountList::class.java

            override suspend fun onResponseDataSuccess(resDecObj: ResGetBindAccountList) {
                // An empty list, not a failed call, is what sends the member off to bind an
                // account; this callback does not handle failures.
                if (resDecObj.BankList.isNotEmpty()) {
                    // The caller's activity gets the withdraw page's result under request code
                    // REQ_WITHDRAW.
                    mActivity.startActivityForResult(Intent(mActivity, AccountLinkWithdrawActivity::class.java), REQ_WITHDRAW)
                } else {
                    // The cancel button's listener does nothing but close the alert; the other
                    // button opens bank selection marked FROMTYPE_WITHDRAW with aclType "1".
                    AlertUtil.show_withdraw(
                        mActivity,
                        mActivity.getString(R.string.belveren_sdk_accountlink_withdraw_check_alert),
                        { _, _ -> },
                        mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                        { _, _ -> AccountLinkBankSelectActivity.onStartActivity(mActivity, ACCOUNTLINK_ENTRANCE.FROMTYPE_WITHDRAW, "1") },
                        mActivity.getString(R.string.belveren_sdk_accountlink_withdraw_check_set)
                    )
                }
            }
        }
        // Both branches run the same call; they differ only in whether progress shows through the
        // process's UI component.
        if (showProgress) {
            MainScope().launchProgress(apiProcess.uiComponent) { apiProcess.callApi(apiProcess.init(), call, callback) }
        } else {
            MainScope().launch { apiProcess.callApi(apiProcess.init(), call, callback) }
        }
    }

    companion object {
        /**
         * The request code the calling activity sees when the withdraw page returns.
         */
        const val REQ_WITHDRAW = 201
    }
}
