/*
 * Turns the fingerprint password status off on the server, then fetches login info, stores its
 * JSON in prefs and notifies the view. Each step pairs a CommonApiCall, whose exec picks the
 * service method, with a CommonApiCallback that builds the request body, names the response class
 * and handles success and errors. NetworkApiProcess runs the steps in turn, threading the handle
 * from init through each callApi.
 */
package tw.com.belveren.core.verify.presenter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqUpdateFingerPrintPwdStatus
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResUpdateFingerPrintPwdStatus
import tw.com.belveren.core.prefs.PrefsDataSource

class DisableSecurityBiometricPresenter(
    private val view: ViewI,
    private val apiProcess: NetworkApiProcess,
    private val prefs: PrefsDataSource
) {

    interface ViewI {
        fun onDisableSecurityBiometricVerificationOk()
        fun onDisableSecurityBiometricVerificationNo()
    }

    // Turns biometric verification off on the server, then reloads the login info.
    fun disableSecurityBiometricVerification() {
        // GlobalScope ties this work to no lifecycle, and launch without a dispatcher runs it on
        // Dispatchers.Default.
        GlobalScope.launch {
            // An exception thrown by init or by either callApi is caught and dropped, so neither
            // the caller nor the view hears of it.
            try {
                var networkApi = apiProcess.init()
                // The handle returned here feeds the second callApi, and the login info request
                // begins only after the update call has returned.
                networkApi = apiProcess.callApi(
                    networkApi,
                    newApiCall_UpdateFingerPrintPwdStatus(),
                    newApiCallback_UpdateFingerPrintPwdStatus(
                        isEnable = false,
                        behavior = ApiCallBehavior.First
                    )
                )
                apiProcess.callApi(
                    networkApi,
                    newApiCall_GetLoginInfo(),
                    newApiCallback_GetLoginInfo(
                        behavior = ApiCallBehavior.Last
                    )
                )
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Each factory builds a new object, so no call or callback is shared between runs.
     */
    private fun newApiCall_UpdateFingerPrintPwdStatus(): CommonApiCall {
        return UpdateFingerPrintPwdStatusCall()
    }

    private fun newApiCall_GetLoginInfo(): CommonApiCall {
        return GetLoginInfoCall()
    }

    /**
     * isEnable becomes the status field of the request; the only caller passes false.
     */
    private fun newApiCallback_UpdateFingerPrintPwdStatus(isEnable: Boolean, behavior: ApiCallBehavior) =
        UpdateFingerPrintPwdStatusCallback(behavior, isEnable)

    private fun newApiCallback_GetLoginInfo(behavior: ApiCallBehavior) =
        GetLoginInfoCallback(behavior)


    /**
     * Nested rather than inner, so it keeps no reference to the presenter.
     */
    private class UpdateFingerPrintPwdStatusCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return service.updateFingerPrintPwdStatus()
        }
    }

    private inner class UpdateFingerPrintPwdStatusCallback(
        behavior: ApiCallBehavior,
        private val isEnable: Boolean
    ) : CommonApiCallback<ReqUpdateFingerPrintPwdStatus, ResUpdateFingerPrintPwdStatus>(behavior) {
        override suspend fun prepareReqData(): ReqUpdateFingerPrintPwdStatus {
            return ReqUpdateFingerPrintPwdStatus(
                status = isEnable
            )
        }


        override fun getResDataClass(): Class<ResUpdateFingerPrintPwdStatus> {
            return ResUpdateFingerPrintPwdStatus::class.java
        }

        /**
         * Nothing happens when the update succeeds; the view is told only after the login info
         * step.
         */
        override suspend fun onResponseDataSuccess(resDecObj: ResUpdateFingerPrintPwdStatus) {

        }

        /**
         * Returns true for every throwable, whatever its type.
         */
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            return true
        }
    }

    private class GetLoginInfoCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return service.getLoginInfo()
        }
    }

    /**
     * Inner so that its success handler can reach the presenter's prefs and view.
     */
    private inner class GetLoginInfoCallback(behavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResGetLoginInfo>(behavior) {
        override suspend fun prepareReqData(): BaseRequest {
            return BaseRequest()
        }

        override fun getResDataClass(): Class<ResGetLoginInfo> {
            return ResGetLoginInfo::class.java
        }

        /**
         * This String variant receives the raw response JSON; storing it before notifying means
         * the view finds the refreshed user info when it reacts.
         */
        override suspend fun onResponseDataSuccess(resJson: String) {
            prefs.setUserInfo(resJson)

            view.onDisableSecurityBiometricVerificationOk()
        }

        /**
         * Only onResponseDataSuccess calls the view, so a failed fetch sends it nothing.
         */
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            return true
        }
    }


}
