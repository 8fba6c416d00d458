/*
 * Handles the member-terms fetch for one term type: it builds the request and applies a successful
 * decoded response to the presenter's model and fragment.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms

class GetMemberTermsApiCallback(
    private val termsType: Int,
    private val presenter: RegisterServicePolicyPagePresenter):
    CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>() {
    override suspend fun onResponseDataSuccess (resDecObj: ResGetMemberTerms) {
        // The terms version is kept in the model before the returned HTML is shown in the
        // fragment.
        presenter.mModel.memberTermsVer = resDecObj.memberTermsVer
        presenter.mFragment.loadHtml(resDecObj.memberTerms)
    }

    /**
     * termsType is fixed at construction, so each callback instance requests one term.
     */
    override suspend fun prepareReqData(): ReqGetMemberTerms = ReqGetMemberTerms(termsType)

    override fun getResDataClass(): Class<ResGetMemberTerms> = ResGetMemberTerms::class.java
}
