/*
 * Confirms a second entry of a security pattern against the first one (pwd1) and submits it to the
 * server. checkPwd compares the two entries, sends the view back with an error on a mismatch, and
 * logs a tracking tag either way. setSecurityPattern runs three calls in a row under a progress
 * indicator: change the graphic lock, refresh the login info into prefs, then check the verify
 * status. Success of that last call stores the status, stamps the verify time and tells the view.
 * ApiCallBehavior First, Middle and Last mark each call's place in that chain.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqChangeGraphicLock
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.SetSecurityPatternType
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.SetSecurityPatternModel

import v1.Beagle

class SetSecurityPatternAgainPresenter(
    private val model: SetSecurityPatternModel,
    val view: ViewI,
    val setType: SetSecurityPatternType,
    val pwd1: String,
    val isFirstSet: Boolean,
    prefs: PrefsDataSource,
    val ctx: Context,
    private val apiProcess: NetworkApiProcess
) : BaseSetSecurityPatternPresenter(prefs){

    /**
     * Callbacks the presenter uses to reset the input, return to the first entry step, or report
     * success.
     */
    interface ViewI {
        fun clearPassword()
        fun backToSetSecurityPattern(errMessage: String? = null)
        fun onSetSecurityPatternAgainOk()
    }

    /**
     * Passes only if the entry has at least 5 characters and equals pwd1. For example, "1234"
     * fails even when pwd1 is also "1234", and it gets the same not-equal message.
     */
    fun checkPwd(pwd: String): Boolean {
        var rcRes = false
        var rcErr = ""
        if ((pwd.length >= 5) && (pwd == pwd1)){
            rcRes = true
        } else {
            rcErr = ctx.getString(R.string.belveren_sdk_set_security_pattern_again_pwd_error_not_equal)
        }
        // rcErr is set exactly when rcRes is false, so a failure clears the view and sends it back
        // before the failure tag E55 is logged.
        if (rcErr.isNotEmpty()){
            view.clearPassword()
            view.backToSetSecurityPattern(rcErr)
        }
        if (rcRes){
            tag(Beagle.EventTag.E56)
        } else {
            tag(Beagle.EventTag.E55)
        }
        return rcRes
    }

    /**
     * Only the Mature type reacts to the bottom button; every other type ignores it.
     */
    override fun onClickBtnBottom() {
        if (setType == SetSecurityPatternType.Mature) {
            tag(Beagle.ActionTag.A86)
            view.backToSetSecurityPattern()
        }
    }

    fun setSecurityPattern(pwd: String) {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // The inner callApi result is the first argument of the outer call, so the graphic
                // lock change runs before the login info request.
                apiProcess.callApi(
                    apiProcess.callApi(apiProcess.init(), newApiCall_ChangeGraphicLock(), newApiCallback_ChangeGraphicLock(pwd1, pwd, ApiCallBehavior.First)),
                    newApiCall_GetLoginInfo(), newApiCallback_GetLoginInfo(ApiCallBehavior.Middle))
                // Runs after the login info refresh and closes the chain with the Last behavior.
                // Its callback holds the only success path to the view.
                CheckVerifyStatusApi(apiProcess, newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)).exec()
             }
            catch (e: Exception){
                // failures are swallowed; API errors are reported by the callbacks
            }
        }
    }

    private fun newApiCall_ChangeGraphicLock(): CommonApiCall =
        object : CommonApiCall(){
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).changeGraphicLock(reqParams.data, reqHeaders)
            }
        }

    /**
     * Sent as new = pwd1 and confirm = the second entry, in that order.
     */
    private fun newApiCallback_ChangeGraphicLock(
        newGraphicPwd: String,
        confirmGraphicPwd: String,
        apiCallBehavior: ApiCallBehavior
    ) = object :CommonApiCallback<ReqChangeGraphicLock, BaseResponse>(apiCallBehavior
    ){
        override fun getResDataClass(): Class<BaseResponse> =
            BaseResponse::class.java


        override suspend fun prepareReqData(): ReqChangeGraphicLock =
            ReqChangeGraphicLock(newGraphicPwd, confirmGraphicPwd)

        // Hands the error to apiErrorPresenter, whose completion sends the view back to the first
        // step, then returns true.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            apiErrorPresenter.handleError(e) { _, _ ->
                view.backToSetSecurityPattern()
            }
            return true
        }
    }

    private fun newApiCall_GetLoginInfo() =
        object : CommonApiCall(){
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).getLoginInfo(reqParams.data, reqHeaders)
            }
        }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior) =
        object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior){
            override fun getResDataClass(): Class<ResGetLoginInfo> =
                ResGetLoginInfo::class.java

            override suspend fun prepareReqData(): BaseRequest =
                BaseRequest()

            // Saves the raw response JSON as the user info.
            override suspend fun onResponseDataSuccess(resJson: String) {
                prefs.setUserInfo(resJson)
            }
        }

    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior) =
        object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {
            override fun getResDataClass(): Class<ResCheckVerifyStatus> =
                ResCheckVerifyStatus::class.java

            override suspend fun prepareReqData(): BaseRequest =
                BaseRequest()

            // The status is stored and the verify timestamp set before the view is told, so state
            // is already saved when the success screen takes over.
            override suspend fun onResponseDataSuccess(resJson: String) {
                prefs.setUserCheckVerifyStatus(resJson)
                VerifyUtil.setVerifySecurityTimestamp(prefs)
                view.onSetSecurityPatternAgainOk()
                tag(Beagle.ActionTag.A87)
                tag(Beagle.ScreenTag.S39S)
            }
        }
}
