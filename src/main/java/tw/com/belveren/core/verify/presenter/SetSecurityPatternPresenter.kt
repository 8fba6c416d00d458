/*
 * Drives the set-security-pattern screen. checkPwd enforces a 5 to 20 character password, writes
 * the error hint into the model, clears the view's input on failure and sends tracking tags.
 * onClickBtnBottom acts only for the Mature type: it runs the graphic-lock call and then the
 * verify-status call inside one progress scope. The status callback reaches back into this
 * presenter's prefs and view, so ViewI.onUseOldPwdOk signals that the chain succeeded.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.SetSecurityPatternType
import tw.com.belveren.core.verify.model.SetSecurityPatternModel

import v1.Beagle

class SetSecurityPatternPresenter(private val model: SetSecurityPatternModel
                                  , val view: ViewI
                                  , val setType: SetSecurityPatternType
                                  , val isFirstSet: Boolean
                                  , prefs: PrefsDataSource
                                  , val ctx: Context
                                  , private val apiProcess: NetworkApiProcess
                                  , val errMessage: String?): BaseSetSecurityPatternPresenter(prefs){
    /**
     * 檢查密碼長度, 通過回傳 true; 不通過時設定錯誤提示並清除輸入.
     */
    fun checkPwd(pwd: String): Boolean{
        // isOk stays true and errorMsg stays empty unless a length rule fails.
        var isOk = true
        var errorMsg = ""
        //密碼長度
        if (pwd.length < 5) {
            isOk = false
            errorMsg = ctx.getString(R.string.belveren_sdk_set_security_pattern_pwd_error_length_less_than_min)
        }
        // The isOk guard keeps the first failure's message. Example: 20 characters passes, but 21
        // fails with the maximum-length message.
        if (isOk && pwd.length > 20) {
            isOk = false
            errorMsg = ctx.getString(R.string.belveren_sdk_set_security_pattern_pwd_error_length_more_than_max)
        }


        // The hint is set on every call, so a passing password writes an empty string and clears
        // any earlier error.
        model.pwdHint.set(errorMsg)

        if (errorMsg.isNotEmpty()) {
            view.clearPassword()
        }
        if (isOk) {
            tag(Beagle.EventTag.E53)
            tag(Beagle.ActionTag.A84)
        }else{
            tag(Beagle.EventTag.E52)
        }

        return isOk
    }

    override fun onClickBtnBottom() {

        // Any setType other than Mature returns without calling the API or tagging.
        when (setType) {
            SetSecurityPatternType.Mature -> {

                MainScope().launchProgress(apiProcess.uiComponent) {

                    try {

                        // The graphic-lock callback gets ApiCallBehavior.First and the status
                        // callback gets Last, matching their order in this chain. Exceptions from
                        // either call are swallowed by the catch below.
                        apiProcess
                            .init()
                            .apply {apiProcess.callApi(this, newApiCall_SetGraphicLockIgnorDate()
                                ,newApiCallback_SetGraphicLockIgnorDate(ApiCallBehavior.First))}
                            .apply {CheckVerifyStatusApi(apiProcess
                                ,newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)).exec()}

                    }catch (ignore: Exception){

                    }

                }

                // Sent on every Mature click, whatever the API calls later return.
                tag(Beagle.ActionTag.A83)

            }
            else -> return
        }

    }

    /**
     * Each factory builds a fresh instance per click, so no call or callback object is reused
     * between clicks.
     */
    private fun newApiCall_SetGraphicLockIgnorDate(): CommonApiCall {
        return SetGraphicLockCommonApiCall()
    }

    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        // Passes this presenter so the callback can reach prefs and view on success.
        return CheckVerifyStatusCallback(apiCallBehavior, this)
    }

    private fun newApiCallback_SetGraphicLockIgnorDate(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, BaseResponse> {
        return SetGraphicLockCallback(apiCallBehavior)
    }

    /**
     * clearPassword runs after a failed length check, and onUseOldPwdOk runs after the
     * verify-status call succeeds.
     */
    interface ViewI {
        fun clearPassword()
        fun onUseOldPwdOk()
    }
}
