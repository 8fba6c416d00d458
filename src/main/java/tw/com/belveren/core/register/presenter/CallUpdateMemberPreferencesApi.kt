package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.prefs.MemberPreferencesHelper

internal suspend fun AuthIdentityPagePresenter.callUpdateMemberPreferencesApi(apiProcess: NetworkApiProcess) {
    // If any step throws, the catch drops it and the later steps never run.
    try {
        // update member preferences
        val reqApi03 = apiProcess.init()
        val apiCall03 = MemberPreferencesHelper.newApiCall_UpdateMemberPreferences()
        val apiCallback03 = newApiCallback_UpdateMemberPreferences(ApiCallBehavior.First)
        // Each callApi returns the request that the next step continues from, so the steps run in
        // this order: First, Middle, Last.
        val reqApi04 = apiProcess.callApi(reqApi03, apiCall03, apiCallback03)

        // get login info
        val apiCall04 = newApiCall_GetLoginInfo()
        val apiCallback04 = newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
        val reqApi05 = apiProcess.callApi(reqApi04, apiCall04, apiCallback04)

        // check verify status
        val apiCallback05 = newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
        CheckVerifyStatusApi(apiProcess, apiCallback05).exec(reqApi05)

    } catch (ignore: Exception) {
    }
}
