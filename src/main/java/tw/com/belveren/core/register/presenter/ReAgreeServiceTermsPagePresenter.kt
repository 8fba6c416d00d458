/*
 * Runs the terms page as two network steps, each under a progress dialog. init fetches the terms
 * and, on success, stores the version, hands the terms to the view and raises an agree alert.
 * onAgree runs from that alert, approves the stored version and tells the view to finish. Both
 * calls are anonymous CommonApiCall and CommonApiCallback pairs on the shared NetworkApiProcess.
 * bundle must be set before init, because the fetch reads termsType from the model.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle

import kotlinx.coroutines.MainScope

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.fragment.ReAgreeServiceTermsPageFragment
import tw.com.belveren.core.register.model.ReAgreeServiceTermsPageModel
import tw.com.belveren.core.util.launchProgress

/**
 * The terms a member must agree to again (NextStepPageActivity, a changed version): the terms of
 * [ReAgreeServiceTermsPageModel.termsType] are loaded (GetMemberTerms) and shown, the member is
 * asked to agree, and the version shown is approved (ApproveMemberTerms) before the flow goes on.
 */
class ReAgreeServiceTermsPagePresenter(
    private val prefs: PrefsDataSource,
    private val mModel: ReAgreeServiceTermsPageModel,
    private val view: ViewI,
    private val apiProcess: NetworkApiProcess
) {
    /**
     * setTerms receives the whole fetch response. finishReAgreeServiceTerms is called only after
     * the approval succeeds.
     */
    interface ViewI {
        fun setTerms(resDecObj: ResGetMemberTerms)
        fun finishReAgreeServiceTerms()
    }

    /** The page's arguments: the terms type under FIELD_TERMS_TYPE. */
    var bundle: Bundle? = null
        set(value) {
            // If the bundle is null or holds no TermsType under the key, mModel.termsType keeps
            // its previous value.
            field = value
            (value?.getSerializable(ReAgreeServiceTermsPageFragment.FIELD_TERMS_TYPE) as? TermsType)?.let { mModel.termsType = it }
        }

    fun init() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).getMemberTerms(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>(ApiCallBehavior.OnlyOne) {
                    override suspend fun prepareReqData() = ReqGetMemberTerms(mModel.termsType.type)
                    override fun getResDataClass() = ResGetMemberTerms::class.java
                    override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberTerms) {
                        // The version is stored before the alert is raised, because onAgree's
                        // request reads it from the model.
                        mModel.memberTermsVer = resDecObj.memberTermsVer
                        view.setTerms(resDecObj)
                        // The alert's button leads straight into the approval call.
                        apiProcess.uiComponent.alert(apiProcess.ctx.getString(R.string.agree_terms)) { _, _ -> onAgree() }
                    }
                })
            } catch (e: Exception) {
                // told by the callback's error presenter
            }
        }
    }

    fun onAgree() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).approveMemberTerms(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<ReqApproveMemberTerms, BaseResponse>(ApiCallBehavior.OnlyOne) {
                    // Sends the version stored by the last successful fetch, with the same terms
                    // type.
                    override suspend fun prepareReqData() = ReqApproveMemberTerms(mModel.memberTermsVer, mModel.termsType.type)
                    override fun getResDataClass() = BaseResponse::class.java
                    // The response body is not read; success alone finishes the page.
                    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) = view.finishReAgreeServiceTerms()
                })
            } catch (e: Exception) {
                // told by the callback's error presenter
            }
        }
    }
}
