/*
 * Reads the identity fields from the model and starts the identity check through apiProcess, with
 * the values handed to the check callback. Unlike the authentication call, it sends no email or
 * security question.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.NetworkApiProcess

/**
 * call api checkAuthIdentity
 */
internal suspend fun AuthIdentityPagePresenter.callCheckAuthIdentityApi(apiProcess: NetworkApiProcess) {
    val reqApi = apiProcess.init()
    val apiCall = newApiCall_CheckAuthIDNO()
    val nationalityIdValue = NATIONALITY_ID
    // There is no catch here, so an unset field's !! throws NullPointerException out to the
    // caller.
    val idValue = mModel.idno.get()!!
    val fullNameValue = mModel.cname.get()!!
    val birthdayValue = mModel.birthDayByAD.get()!!
    val issueDateValue = mModel.issueDateByAD.get()!!
    val issueLocValue = mModel.issueLocValue.get()!!
    val issueTypeValue = getIssueType()
    val imgFrontIdValue = mModel.ocrImageAutofillInfo.frontImgID ?: ""
    val imgReverseIdValue = mModel.ocrImageAutofillInfo.reverseImgID ?: ""

    val apiCallback = newApiCallback_CheckAuthIDNO(
        nationalityIdValue,
        idValue,
        fullNameValue,
        birthdayValue,
        issueDateValue,
        issueLocValue,
        issueTypeValue,
        imgFrontIdValue,
        imgReverseIdValue
    )

    apiProcess.callApi(reqApi, apiCall, apiCallback)
}
