/*
 * Fetches fresh login info when the account-link result page starts, then routes to one of two
 * failure pages. init launches a coroutine on the activity's lifecycleScope, and that coroutine
 * runs the GetLoginInfo call through NetworkApiProcess. The call's callback stores the returned
 * JSON via PrefsDataSource. Once callApi returns, a new UserPermissions check picks which page to
 * open. Both pages receive the link info and message held in the model.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.other.model.AccountLinkCompleteResultModel
import tw.com.belveren.core.other.view.AccountLinkCompleteResultActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserPermissions

class AccountLinkCompleteResultPresenter(
    var mActivity: AccountLinkCompleteResultActivity,
    var mModel: AccountLinkCompleteResultModel) {
    /**
     * Entry point; each call starts a new request and, after it, a new page navigation.
     */
    fun init() {
        callApiGetLoginInfo()
    }

    fun setBundle(bundle: Bundle?) {

    }

    private fun callApiGetLoginInfo() {
        val apiProcess = NetworkApiProcess(mActivity)
        // Tied to the activity lifecycle, so the request and the navigation after it are cancelled
        // if the activity is destroyed first.
        mActivity.lifecycleScope.launch {
            apiProcess.callApi(apiProcess.init(),

                newApiCall_GetLoginInfo(),
                newApiCallback_GetLoginInfo(ApiCallBehavior.OnlyOne)

            )
            // Refreshed login info decides which failure page is shown
            if (UserPermissions(mActivity).init().isTransfer()){
                mActivity.onPageBindAccountLinkFail(
                    mModel.accountLinkCompleteResultData.aclInfo,
                    mModel.accountLinkCompleteResultData.message
                )
            }else{
                mActivity.onPageBindAccountLinkUpgradeFail(
                    mModel.accountLinkCompleteResultData.aclInfo,
                    mModel.accountLinkCompleteResultData.message
                )
            }
        }
    }

    /**
     * Builds the actual request: an empty BaseRequest sent to the service's getLoginInfo endpoint.
     */
    private fun newApiCall_GetLoginInfo() = object : CommonApiCall() {

        override suspend fun exec(): Response<BaseEncResponse> {
            val request = BaseRequest()
            return service.getLoginInfo(request)
        }
    }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior)
        : CommonApiCallback<BaseRequest, ResGetLoginInfo> = object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {

        override suspend fun prepareReqData(): BaseRequest {
            return BaseRequest()
        }

        override fun getResDataClass(): Class<ResGetLoginInfo> {
            return ResGetLoginInfo::class.java
        }

        // Stores the raw response JSON, not the parsed ResGetLoginInfo object, as the user info.
        override suspend fun onResponseDataSuccess(resJson: String) {
            PrefsDataSource.setUserInfo(resJson)
        }
    }
}
