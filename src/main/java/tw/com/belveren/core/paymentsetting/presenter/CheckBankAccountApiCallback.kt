/*
 * Handles the check-bank-account exchange for the presenter. It builds the request from the
 * model's observable fields and names the class the reply decodes into. Once the reply arrives, it
 * sends the activity to SMS verification or to the failure result page, depending on rtnCode.
 */
package tw.com.belveren.core.paymentsetting.presenter

import android.content.Intent

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqCheckBankAccount
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckBankAccount
import tw.com.belveren.core.paymentsetting.view.AclAndCreditCardResultActivity
import tw.com.belveren.core.paymentsetting.view.AclSMSVerifyActivity

class CheckBankAccountApiCallback(private val presenter: AccountLinkBankInfoCheckPresenter) : CommonApiCallback<ReqCheckBankAccount, ResCheckBankAccount>() {
    override suspend fun prepareReqData(): ReqCheckBankAccount {
        // The request carries the fields the check page shows.
        return presenter.mModel.run {
            ReqCheckBankAccount(fieldIdno.get(), linkType.get(), belveRenAccount.get(), birthDay.get(), bankCode.get(), bankAccount.get())
        }
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckBankAccount) {
        // Only rtnCode 1 counts as a pass; any other value, zero included, goes to the failure
        // result page.
        if (resDecObj.rtnCode == 1){
            // check bank account success, jump to sms verify
            presenter.mActivity.let {
                val intent = Intent(presenter.mActivity, AclSMSVerifyActivity::class.java).apply {
                    // The bind-bank list is passed on as it arrived in the check page's intent; if
                    // that extra is absent, null is forwarded.
                    putExtra("BindBankCode", presenter.mActivity.intent.getStringArrayListExtra("BindBankCode"))
                    putExtra("AccountID", resDecObj.AccountID)
                    putExtra("WebAuthCode", resDecObj.WebAuthCode)
                    // These values are read from the model again at reply time rather than copied
                    // from the request object.
                    putExtra("Idno", presenter.mModel.fieldIdno.get())
                    putExtra("LinkType", presenter.mModel.linkType.get())
                    putExtra("BelveRenAccount", presenter.mModel.belveRenAccount.get())
                    putExtra("BirthDay", presenter.mModel.birthDay.get())
                    putExtra("BANKCODE", presenter.mModel.bankCode.get())
                    putExtra("BankAccount", presenter.mModel.bankAccount.get())
                }
                // Starts SMS verification with request code 100, then closes the check page, so
                // going back skips it.
                it.startActivityForResult(intent, 100)
                it.finish()
            }
        } else {
            // check bank account fail
            presenter.mActivity.let {
                AclAndCreditCardResultActivity.onStartActivityFailFromInfoCheck(it, resDecObj, AclAndCreditCardResultActivity.TYPE_ACCOUNT_LINK)
            }
        }
    }

    override fun getResDataClass(): Class<ResCheckBankAccount> {
        return ResCheckBankAccount::class.java
    }

    /**
     * Decides, from the decoded base reply and the raw JSON text, whether this response is treated
     * as successful.
     */
    override fun isResponseDataSuccess(resDecObj: BaseResponse, resJson: String): Boolean {
        // implemented in native code
        return JniLib1708582744.cZ(this, resDecObj, resJson, 3865)
    }
}
