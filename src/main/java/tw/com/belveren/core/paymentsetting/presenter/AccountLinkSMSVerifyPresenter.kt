/*
 * Runs the one-time password page of account linking. init copies the linking details from the
 * intent into the model and starts a 60-second wait before a resend is allowed. onSMSRestart
 * repeats the account check, takes the new account ID and auth code, and restarts the wait. Each
 * text change goes through afterOTP, which sends the code only when it has six characters. On
 * success it opens the result page, returns RESULT_OK and closes this page; a return-code error
 * from the server becomes the warning text. onDestroy stops the wait's job.
 */
package tw.com.belveren.core.paymentsetting.presenter

import android.text.Editable
import android.app.Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckBankAccount
import tw.com.belveren.core.api.req.model.ReqCheckBankAccountOTP
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckBankAccount
import tw.com.belveren.core.api.res.model.ResCheckBankAccountOTP
import tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel
import tw.com.belveren.core.paymentsetting.view.AclAndCreditCardResultActivity
import tw.com.belveren.core.paymentsetting.view.AclSMSVerifyActivity
import tw.com.belveren.core.util.launchProgress

/**
 * The bank's one-time password for linking an account: it may be asked for again once the wait is
 * over, and the six digits entered are checked with the bank.
 */
class AccountLinkSMSVerifyPresenter(
    private val mActivity: AclSMSVerifyActivity,
    private val mModel: AccountLinkSMSVerifyModel
) {
    companion object {
        /**
         * afterOTP checks for this exact length; shorter or longer input is not sent.
         */
        const val OTP_LENGTH = 6
        /**
         * Seconds before the resend button is enabled; meanwhile the label counts from 60 down to
         * 1.
         */
        const val RESEND_WAIT_SECONDS = 60
    }

    private val apiProcess = NetworkApiProcess(mActivity)
    /**
     * Only one resend wait is tracked; each start cancels the previous one.
     */
    private var countDownJob: Job? = null

    fun init() {
        mActivity.intent.run {
            // Missing extras leave 0 for the account ID and null for the strings; these keys must
            // match the ones the starting page puts in the intent.
            mModel.accountID.set(getLongExtra("AccountID", 0L))
            mModel.webAuthCode.set(getStringExtra("WebAuthCode"))
            mModel.idno.set(getStringExtra("Idno"))
            mModel.linkType.set(getStringExtra("LinkType"))
            mModel.belveRenAccount.set(getStringExtra("BelveRenAccount"))
            mModel.birthDay.set(getStringExtra("BirthDay"))
            mModel.bankCode.set(getStringExtra("BANKCODE"))
            mModel.bankAccount.set(getStringExtra("BankAccount"))
        }
        // The resend button starts disabled and stays so until the first wait ends.
        startResendCountDown()
    }

    private fun startResendCountDown() {
        // Cancelled first so two loops cannot write the label at the same time after a resend.
        countDownJob?.cancel()
        countDownJob = MainScope().launch {
            mModel.restartButtonEnabled.set(false)
            for (left in RESEND_WAIT_SECONDS downTo 1) {
                // Example: with the button text X, the label reads "X (60)", then "X (59)", down
                // to "X (1)", one second apart.
                mModel.restartButtonText.set("${mActivity.getString(R.string.belveren_sdk_sms_verify_page_button_determine_restart)} ($left)")
                delay(1000)
            }
            mModel.restartButtonText.set(mActivity.getString(R.string.belveren_sdk_sms_verify_page_button_determine_restart))
            mModel.restartButtonEnabled.set(true)
        }
    }

    /** Asks the bank for a new password. */
    fun onSMSRestart() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), CheckBankAccountApiCall(), object : CommonApiCallback<ReqCheckBankAccount, ResCheckBankAccount>() {
                override fun getResDataClass() = ResCheckBankAccount::class.java
                // The request is rebuilt from the model, so it sends the same details that init
                // read from the intent.
                override suspend fun prepareReqData() = ReqCheckBankAccount(mModel.idno.get(), mModel.linkType.get(),
                    mModel.belveRenAccount.get(), mModel.birthDay.get(), mModel.bankCode.get(), mModel.bankAccount.get())
                override suspend fun onResponseDataSuccess(resDecObj: ResCheckBankAccount) {
                    // The new account ID replaces the old one, and afterOTP sends whichever is
                    // current, so the password entered must belong to the latest request.
                    mModel.accountID.set(resDecObj.AccountID)
                    mModel.webAuthCode.set(resDecObj.WebAuthCode)
                    mModel.smsOTPWarning.set("")
                    startResendCountDown()
                }
            })
        }
    }

    /** Six digits go to the bank at once; fewer wait. */
    fun afterSmsOTPChanged(s: Editable?) = afterOTP(s?.toString())

    fun afterOTP(otp: String?) {
        mModel.smsOTPWarning.set("")
        // Any length other than six, null included, only clears the warning.
        if (otp?.length != OTP_LENGTH) return
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getMember(ctx).checkBankAccountOTP(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqCheckBankAccountOTP, ResCheckBankAccountOTP>() {
                override fun getResDataClass() = ResCheckBankAccountOTP::class.java
                override suspend fun prepareReqData() = ReqCheckBankAccountOTP(mModel.bankCode.get(), mModel.accountID.get(), otp)
                override suspend fun onResponseDataSuccess(resDecObj: ResCheckBankAccountOTP) {
                    // Stops the resend wait before leaving the page.
                    countDownJob?.cancel()
                    AclAndCreditCardResultActivity.onStartActivity(mActivity,
                        "${resDecObj.BankShortName ?: ""} ${resDecObj.AccountLast5No ?: ""}", AclAndCreditCardResultActivity.TYPE_ACCOUNT_LINK, 0)
                    // RESULT_OK reaches the page that started this one; finish then closes this
                    // page behind the result page just started.
                    mActivity.setResult(Activity.RESULT_OK)
                    mActivity.finish()
                }
                override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                    // Only a server return-code error is shown under the field and counted as
                    // handled; any other error returns false, so it is not consumed here.
                    if (throwable !is ResRtnCodeException) return false
                    mModel.smsOTPWarning.set(throwable.responseData.rtnMsg)
                    return true
                }
            })
        }
    }

    fun onDestroy() {
        // Needed because the wait runs in its own MainScope, not in the activity's lifecycle.
        countDownJob?.cancel()
    }
}
