/*
 * Supplies the request and the reaction for the approve-terms call. prepareReqData builds the
 * request from the constructor's version and terms type. A BaseResponse passed to
 * onResponseDataSuccess makes the presenter's interface switch to product-type selection.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.res.model.BaseResponse

class ApproveMemberTermsApiCallback(
    private val memberTermsVer: String,
    private val termsType: Int,
    private val presenter: CollectionPolicyPagePresenter
) : CommonApiCallback<ReqApproveMemberTerms, BaseResponse>() {

    override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java

    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
        presenter.mInterface.onPageSelectProductType()
    }

    override suspend fun prepareReqData(): ReqApproveMemberTerms {
        return ReqApproveMemberTerms(memberTermsVer, termsType)
    }

}
