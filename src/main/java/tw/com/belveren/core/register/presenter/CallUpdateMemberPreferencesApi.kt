/*
 * Chains three requests on one apiProcess: update member preferences, get login info, then check
 * verification status. Each callApi returns the request that the next step is given, so the order
 * is fixed. First, Middle and Last mark each step's place in the chain. Any exception is swallowed
 * and ends the chain.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.prefs.MemberPreferencesHelper

internal suspend fun AuthIdentityPagePresenter.callUpdateMemberPreferencesApi(apiProcess: NetworkApiProcess) {
    try {
        // update member preferences
        val startReq = apiProcess.init()
        val updatePreferencesCall = MemberPreferencesHelper.newApiCall_UpdateMemberPreferences()
        val updatePreferencesCallback = newApiCallback_UpdateMemberPreferences(ApiCallBehavior.First)
        val loginInfoReq = apiProcess.callApi(startReq, updatePreferencesCall, updatePreferencesCallback)

        // get login info
        val loginInfoCall = newApiCall_GetLoginInfo()
        val loginInfoCallback = newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
        val verifyStatusReq = apiProcess.callApi(loginInfoReq, loginInfoCall, loginInfoCallback)

        // check verify status
        val verifyStatusCallback = newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
        // This last step runs through CheckVerifyStatusApi rather than callApi.
        CheckVerifyStatusApi(apiProcess, verifyStatusCallback).exec(verifyStatusReq)

    } catch (ignore: Exception) {
    }
}
