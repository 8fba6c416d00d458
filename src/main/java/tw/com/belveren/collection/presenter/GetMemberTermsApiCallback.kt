/*
 * Fetches member terms of one type for the policy page: the request carries only the terms type,
 * and the response's HTML goes to the fragment while its version goes to the model.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms

class GetMemberTermsApiCallback(
    private val termsType: Int,
    private val presenter: CollectionPolicyPagePresenter
) : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>() {

    override fun getResDataClass(): Class<ResGetMemberTerms> = ResGetMemberTerms::class.java

    override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberTerms) {
        presenter.mFragment.loadHtml(resDecObj.memberTerms)

        // The stored version gates onCheckBox and supplies the approval request.
        presenter.mModel.memberTermsVer = resDecObj.memberTermsVer
    }

    override suspend fun prepareReqData(): ReqGetMemberTerms {
        return ReqGetMemberTerms(termsType)
    }

}
