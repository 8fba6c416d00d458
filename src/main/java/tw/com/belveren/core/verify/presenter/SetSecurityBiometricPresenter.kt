/*
 * Drives the biometric enable/disable flow and records tracking tags for the prompt and related
 * actions. enableSecurityBiometricVerification runs two requests in order inside a launched block:
 * first the fingerprint status update, then login-info. The login-info callback saves the user
 * info and calls the view with the requested flag. Callbacks reach back into this presenter, which
 * is why view and prefs are public. The remaining public methods only record tags.
 */
package tw.com.belveren.core.verify.presenter

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqUpdateFingerPrintPwdStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResUpdateFingerPrintPwdStatus
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.launchProgress

import v1.Beagle

class SetSecurityBiometricPresenter(
    val view: ViewI,
    private val apiProcess: NetworkApiProcess,
    val prefs: PrefsDataSource,
) {


    fun enableSecurityBiometricVerification(isEnable: Boolean) {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // The value returned by the first callApi is the first argument of the second
                // call, which chains login-info after the status update; First and Last mark each
                // step's place in the chain.
                val api = apiProcess.callApi(
                    apiProcess.init(),
                    newApiCall_UpdateFingerPrintPwdStatus(),
                    newApiCallback_UpdateFingerPrintPwdStatus(isEnable, ApiCallBehavior.First)
                )
                apiProcess.callApi(
                    api,
                    newApiCall_GetLoginInfo(),
                    newApiCallback_GetLoginInfo(isEnable, ApiCallBehavior.Last)
                )
            } catch (e: Exception) {
                // failures of the call chain are ignored here
            }
        }

        // This tag is recorded outside the launched block, whatever the outcome of the calls.
        tag(Beagle.ActionTag.A65)
    }

    /**
     * 詢問是否啟用生物辨識
     */
    fun onStartAlertEnableBiometric() {
        tag(Beagle.ScreenTag.S29S)
    }

    fun onEndAlertEnableBiometric() {
        tag(Beagle.ScreenTag.S29E)
    }

    /**
     * 不啟用生物辨識
     */
    fun onCancelEnableBiometric() {
        tag(Beagle.ActionTag.A66)
    }



    /**
     * Its only callback comes from GetLoginInfoApiCallback, after the login info is saved.
     */
    interface ViewI {
        fun onEnableSecurityBiometricVerificationOk(isEnable: Boolean)
    }

    private fun newApiCall_UpdateFingerPrintPwdStatus(): CommonApiCall = UpdateFingerPrintPwdStatusApiCall()
    private fun newApiCall_GetLoginInfo(): CommonApiCall = GetLoginInfoApiCall()

    private fun newApiCallback_UpdateFingerPrintPwdStatus(
        isEnable: Boolean,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqUpdateFingerPrintPwdStatus, ResUpdateFingerPrintPwdStatus> =
        UpdateFingerPrintPwdStatusApiCallback(apiCallBehavior, isEnable)

    private fun newApiCallback_GetLoginInfo(
        isEnable: Boolean,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<BaseRequest, ResGetLoginInfo> =
        GetLoginInfoApiCallback(apiCallBehavior, this, isEnable)
}
