/*
 * Starts the member-terms fetch: it initializes the network process, then hands it the call and a
 * callback keyed by term type.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.NetworkApiProcess

internal suspend fun RegisterServicePolicyPagePresenter.callGetMemberTerms(apiProcess: NetworkApiProcess) {
    val api = apiProcess.init()
    val call = newApiCall_GetMemberTerms()
    // A null TermsType is sent as 0.
    val termsType = mModel.term.TermsType ?: 0
    val callback = newApiCallback_GetMemberTerms(termsType)
    apiProcess.callApi(api, call, callback)
}
