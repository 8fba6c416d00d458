/*
 * Sends the whole identity form in one AuthIDNO call and routes the result. Success moves the page
 * on through the presenter's interface. Each known rtnCode picks one outcome: closing the
 * activity, stepping back one or two pages, flagging the name field, rescanning the card, or
 * showing an alert. The callback keeps no state beyond its constructor values and reaches the
 * activity, fragment and model through the presenter. The goBack extension below pops the fragment
 * stack for the back steps.
 */
package tw.com.belveren.core.register.presenter

import java.util.ArrayList

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.field.ReqParamAuthIDNO
import tw.com.belveren.core.api.req.model.ReqAuthIDNO
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResAuthIDNO
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.ui.AlertUtil

/**
 * Callback for the AuthIDNO call. It carries the identity fields, the two image IDs, the email and
 * the chosen question and answer, and sends them all in a single request.
 */
class AuthIDNOApiCallback (
    behavior: ApiCallBehavior,
    private val nationalityID: String,
    private val idno: String,
    private val cname: String,
    private val birthDay: String,
    private val issueDate: String,
    private val issueLoc: String,
    private val issueType: String,
    private val frontImgID: String,
    private val reverseImgID: String,
    private val email: String,
    private val questionID: Long,
    private val answer: String,
    private val questionList: ArrayList<Question>,
    private val presenter: AuthIdentityPagePresenter
) : SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, ResAuthIDNO>(behavior) {

    /**
     * ReqAuthIDNO takes its arguments by position, so this order must match its parameters. Adding
     * or reordering a field means changing both places.
     */
    override suspend fun prepareReqParam(): ReqParamAuthIDNO {
        val reqParam = ReqParamAuthIDNO()

        val reqData = ReqAuthIDNO(
            nationalityID,
            idno,
            cname,
            birthDay,
            issueDate,
            issueLoc,
            issueType,
            frontImgID,
            reverseImgID,
            email,
            questionID,
            answer,
            questionList
        )

        // The body goes in dataObj; the rest of the param object is left at its defaults.
        reqParam.dataObj = reqData

        return reqParam
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResAuthIDNO) {
        // The response body is not read; any success moves on.
        presenter.mInterface.onPageNextStep()
    }

    /**
     * Errors other than ResRtnCodeException go to the base handler. Every rtnCode, known or not,
     * is handled below, so this path always returns true.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        // For other errors the result is whatever the base returns.
        if (e !is ResRtnCodeException) return super.onErrorConsume(e)

        when (e.responseData.rtnCode) {
            // Both codes close the whole activity once the fail dialog is dismissed.
            ResAuthIDNO.RtnCodeVerifyP33Fail,
            ResAuthIDNO.RtnCodeIDNOBlackList -> {
                presenter.showAuthenticationFailDialog(e.responseData) {
                    presenter.mActivity.finish()
                }
            }
            ResAuthIDNO.RtnCodeIDNORepeat -> {
                presenter.showAuthenticationFailDialog(e.responseData) {
                    // Steps back two pages, where the group below steps back one.
                    presenter.goBack(2)
                }
            }
            // The four count codes are handled the same way here; only the responseData passed to
            // the dialog differs.
            ResAuthIDNO.RtnCodeVerifyP11CountTenFail,
            ResAuthIDNO.RtnCodeVerifyP11CountOneFail,
            ResAuthIDNO.RtnCodeVerifyP11CountTwoFail,
            ResAuthIDNO.RtnCodeVerifyP11CountThreeFail -> {
                presenter.showAuthenticationFailDialog(e.responseData) {
                    presenter.goBack()
                }
            }
            ResAuthIDNO.RtnCodeVerifyP55Fail -> {
                presenter.mFragment.dismissConfirmDialogFragment()
                // Keeps the server message together with the cname sent in this request.
                presenter.mModel.verifyP55CNameFailData = VerifyP55CNameFailData(
                    errorMsg = e.responseData.rtnMsg,
                    userCnameJustCallVerified = cname
                )
                // The warning shows the same server text that was just stored as errorMsg.
                presenter.mModel.cnameWarning.set(e.responseData.rtnMsg)
                presenter.mFragment.scrollCName()
                // The button is locked only after the view has scrolled to the name field.
                presenter.mFragment.lockButton()
            }
            ResAuthIDNO.RtnCodeVerifyP55FailSpecialWord -> {
                // The flag is set before the ID card scan is started again.
                presenter.mModel.isP55SpecialNameFail = true
                // The rescan is started with isOCR = false.
                presenter.onScanIDCard(isOCR = false)
            }
            ResAuthIDNO.RtnCodeVerifyAMLHit -> {
                // Shows the server's rtnMsg. The positive button closes the confirm dialog and
                // then updates member preferences.
                AlertUtil.show(context = presenter.mActivity,
                    message = e.responseData.rtnMsg, listener_PositiveButton = { _, _ ->
                        presenter.mFragment.dismissConfirmDialogFragment()
                        presenter.callUpdateMemberPreferencesApi()
                    })
            }
            ResAuthIDNO.RtnCodeVerifyP55FailNameNotMatch -> {
                // Uses local strings instead of rtnMsg, and closes the activity on confirm.
                AlertUtil.show(
                    context = presenter.mActivity,
                    title = presenter.mActivity.getString(R.string.belveren_sdk_default_alert_title),
                    message = presenter.mActivity.getString(R.string.belveren_sdk_confirm_auth_p55_failed_msg),
                    positiveButtonName = presenter.mActivity.getString(R.string.belveren_sdk_default_known),
                    listenerPositiveButton = { _, _ ->
                        presenter.mActivity.finish()
                    })
            }
            else -> {
                // Unlisted codes use the shared error handling, which closes the confirm dialog.
                apiErrorPresenter.handleError(e, { _, _ ->
                    presenter.mFragment.dismissConfirmDialogFragment()
                })
            }
        }
        return true
    }

    /**
     * The base uses this class to decode the response.
     */
    override fun getResDataClass(): Class<ResAuthIDNO> {
        return ResAuthIDNO::class.java
    }

}

/** Steps back [pages] pages of the identity flow (the activity's page stack). */
internal fun AuthIdentityPagePresenter.goBack(pages: Int = 1) {
    // popBackStack only queues a pop, so two calls pop two entries when the queue runs. A pages
    // value of 0 or less makes repeat run zero times, so nothing is popped.
    repeat(pages) { mActivity.supportFragmentManager.popBackStack() }
}
