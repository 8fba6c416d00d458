/*
 * Runs the pre-check before the real submission and chooses the next step by the user's age type.
 * Adults and OldMan get the presenter's confirm dialog. The two underage types have the form
 * stored through setAuthIdentityState. Errors split by numeric rtnCode into a logout, closing the
 * activity, a name warning with the button locked, or a special-word path. That path either
 * rescans or falls through to the same age branching as success. No ApiCallBehavior is passed, so
 * the base's default constructor applies.
 */
package tw.com.belveren.core.register.presenter

import android.content.Context

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckAuthIDNO
import tw.com.belveren.core.api.res.model.ResCheckAuthIDNO
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.UserAgeType

/**
 * Pre-check of the identity fields. The image IDs are never sent; they are only passed to
 * setAuthIdentityState for underage users.
 */
class CheckAuthIDNOApiCallback(
    private val nationalityID: String,
    private val idno: String,
    private val cname: String,
    private val birthDay: String,
    private val issueDate: String,
    private val issueLoc: String,
    private val issueType: String,
    private val presenter: AuthIdentityPagePresenter,
    private val frontImgID: String,
    private val reverseImgID: String,
) : CommonApiCallback<ReqCheckAuthIDNO, ResCheckAuthIDNO>() {

    /**
     * The arguments are positional, so this order must match ReqCheckAuthIDNO's parameters.
     */
    override suspend fun prepareReqData(): ReqCheckAuthIDNO {
        // frontImgID and reverseImgID are left out of this request.
        return ReqCheckAuthIDNO(
            nationalityID,
            idno,
            cname,
            birthDay,
            issueDate,
            issueLoc,
            issueType
        )
    }

    /**
     * userAgeType is read from the presenter when the response arrives, not when the callback was
     * built.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResCheckAuthIDNO) {
        // Adults and OldMan get the confirm dialog, and the two underage types get UI state. Any
        // other age type does nothing.
        when (presenter.userAgeType) {
            UserAgeType.OldMan, UserAgeType.Adult -> {
                presenter.prepareAndShowConfirmDialog()
            }

            UserAgeType.Underage7_14, UserAgeType.Underage14_20 -> {
                presenter.setAuthIdentityState(
                    nationalityID = nationalityID,
                    idno = idno,
                    cname = cname,
                    birthDay = birthDay,
                    issueDate = issueDate,
                    issueLoc = issueLoc,
                    issueType = issueType,
                    frontImgID = frontImgID,
                    reverseImgID = reverseImgID,
                )
            }

            else -> {}
        }
    }

    /**
     * Every rtnCode branch below, including the early return in the rescan branch, ends with true.
     * Only non-rtnCode errors use the base's result.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        if (e !is ResRtnCodeException) return super.onErrorConsume(e)

        when (e.responseData.rtnCode) {
            // Unlike the AuthIDNO callback, this code logs the user out to the login page instead
            // of finishing the activity.
            10100856 -> {
                presenter.showAuthenticationFailDialog(e.responseData) {
                    // 終止註冊流程 & 回登入頁面
                    UserInfoUtil.logoutGoToLogin(presenter.mActivity as Context)
                }
            }
            // Unlike the AuthIDNO callback, this code finishes the activity instead of going back
            // two pages.
            10100855 -> {
                presenter.showAuthenticationFailDialog(e.responseData) {

                    // 終止註冊流程 & 關閉App
                    presenter.mActivity.finish()

                }
            }
            // The fail data pairs the server message with the cname sent in this request.
            10100889 -> {
                // Unlike the AuthIDNO callback, the confirm dialog is not dismissed first.
                presenter.mModel.verifyP55CNameFailData = VerifyP55CNameFailData(
                    errorMsg = e.responseData.rtnMsg,
                    userCnameJustCallVerified = cname
                )
                presenter.mModel.cnameWarning.set(e.responseData.rtnMsg)
                presenter.mFragment.scrollCName()
                // The button is locked after the view scrolls to the name field.
                presenter.mFragment.lockButton()
            }
            10100890 -> {
                // The flag is set before either branch, so it stays true even when the flow falls
                // through to the age branching.
                presenter.mModel.isP55SpecialNameFail = true
                // With no ID card image, a rescan is started and the age-based flow below is
                // skipped.
                if (presenter.mModel.ocrImageAutofillInfo.isNoIDCardImg) {
                    presenter.onScanIDCard(isOCR = false)
                    return true
                }

                // Otherwise the flow goes on as on success, even though this is an error code.
                when (presenter.userAgeType) {
                    UserAgeType.OldMan, UserAgeType.Adult -> {
                        presenter.prepareAndShowConfirmDialog()
                    }

                    UserAgeType.Underage7_14, UserAgeType.Underage14_20 -> {
                        // set UI state
                        presenter.setAuthIdentityState(
                            nationalityID = presenter.NATIONALITY_ID,
                            idno = presenter.mModel.idno.get() as String,
                            cname = presenter.mModel.cname.get() as String,
                            birthDay = presenter.mModel.birthDayByAD.get() as String,
                            issueDate = presenter.mModel.issueDateByAD.get() as String,
                            issueLoc = presenter.mModel.issueLocValue.get() as String,
                            issueType = presenter.getIssueType(),
                            frontImgID = presenter.mModel.ocrImageAutofillInfo.frontImgID,
                            reverseImgID = presenter.mModel.ocrImageAutofillInfo.reverseImgID,
                        )
                    }

                    else -> {
                    }
                }
            }
            else -> {
                // Empty listener, so dismissing the error dialog does nothing more.
                apiErrorPresenter.handleError(e, { _, _ ->
                })
            }
        }

        return true
    }

    /**
     * The base uses this class to decode the response.
     */
    override fun getResDataClass(): Class<ResCheckAuthIDNO> {
        return ResCheckAuthIDNO::class.java
    }

}
