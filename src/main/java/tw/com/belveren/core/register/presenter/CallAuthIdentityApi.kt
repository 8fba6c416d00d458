/*
 * Reads the identity, contact and security-question values from the presenter's model and starts
 * the identity-authentication call. The values go to the callback built by
 * newApiCallback_AuthIDNO, not to the call object. apiProcess.callApi receives only the initial
 * request, the call and that callback. Any exception ends the function silently, with no request
 * sent.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.NetworkApiProcess

/**
 * call api authIdentity
 */
internal suspend fun AuthIdentityPagePresenter.callAuthIdentityApi(apiProcess: NetworkApiProcess) {
    try {
        val reqApi = apiProcess.init()
        val apiCall = newApiCall_AuthIDNO()
        val nationalityID = NATIONALITY_ID
        // Each !! throws NullPointerException when a model field is unset. The catch below
        // swallows it, so no request is sent.
        val idValue = mModel.idno.get()!!
        val fullNameValue = mModel.cname.get()!!
        val birthdayValue = mModel.birthDayByAD.get()!!
        val issueDateValue = mModel.issueDateByAD.get()!!
        val issueLocValue = mModel.issueLocValue.get()!!
        val issueTypeValue = getIssueType()
        // Missing OCR image IDs are sent as empty strings and do not stop the call.
        val frontImgID = mModel.ocrImageAutofillInfo.frontImgID ?: ""
        val reverseImgID = mModel.ocrImageAutofillInfo.reverseImgID ?: ""
        val email = mModel.email.get()!!
        val questionId = mModel.question.get()!!.ID
        val answer = mModel.answer.get()!!
        val questionList = mModel.questionList.get()!!

        val apiCallback = newApiCallback_AuthIDNO(
            nationalityID,
            idValue,
            fullNameValue,
            birthdayValue,
            issueDateValue,
            issueLocValue,
            issueTypeValue,
            frontImgID,
            reverseImgID,
            email,
            questionId,
            answer,
            questionList,
            ApiCallBehavior.OnlyOne
        )

        apiProcess.callApi(reqApi, apiCall, apiCallback)

    } catch (ignore: Exception) {
    }

}
