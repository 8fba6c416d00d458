/*
 * Builds the CheckIDNO request body from the presenter's form and names the response type to
 * decode.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqCheckIDNO
import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * Asks CheckIDNO with the ID number typed on the presenter's page; a wrong number comes back as a
 * return-code error, shown by the error presenter, and stops the chain before the SMS is sent.
 */
internal class CheckIdNoApiCallback(
    apiCallBehavior: ApiCallBehavior,
    private val presenter: VerifyIdNoPresenter
) : CommonApiCallback<ReqCheckIDNO, BaseResponse>(apiCallBehavior) {

    /**
     * A null field is sent as an empty string instead of failing here.
     */
    override suspend fun prepareReqData(): ReqCheckIDNO = ReqCheckIDNO(presenter.model.identityNumber.get() ?: "")

    /**
     * Only the base fields are decoded; a success carries no extra data.
     */
    override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java
}
