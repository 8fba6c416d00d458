/*
 * Runs the bank-account check for the account-link info page. Each call records an action tag,
 * then runs the request in a coroutine on the main scope, wrapped by the process's progress UI
 * component. CheckBankAccountApiCall performs the request, and CheckBankAccountApiCallback reads
 * the model and steers the activity. The presenter only supplies the activity and model that both
 * of them share.
 */
package tw.com.belveren.core.paymentsetting.presenter

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqCheckBankAccount
import tw.com.belveren.core.api.res.model.ResCheckBankAccount
import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel
import tw.com.belveren.core.paymentsetting.view.AclInfoCheckActivity
import tw.com.belveren.core.util.launchProgress

import v1.Beagle

class AccountLinkBankInfoCheckPresenter(var mActivity: AclInfoCheckActivity, var mModel: AccountLinkBankInfoCheckModel) {

    /********************************************************
     * action methods
     *******************************************************/

    fun funCheckBankAccount() {
        tag(Beagle.ActionTag.A2191)

        // A new process is built on every call, so each invocation starts its own request.
        val process = NetworkApiProcess(mActivity)
        MainScope().launchProgress(process.uiComponent) {
            process.callApi(process.init(), newApiCall_CheckBankAccount(), newApiCallback_CheckBankAccount())
        }
    }

    /********************************************************
     * network methods
     *******************************************************/

    private fun newApiCall_CheckBankAccount(): CommonApiCall = CheckBankAccountApiCall()

    private fun newApiCallback_CheckBankAccount(): CommonApiCallback<ReqCheckBankAccount, ResCheckBankAccount> = CheckBankAccountApiCallback(this)
}
