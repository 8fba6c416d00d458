/*
 * Supplies the request body and response type for the question-and-answer info call.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetQAInfo

class QaInfoApiCallback (
    apiCallBehavior: ApiCallBehavior
): CommonApiCallback<BaseRequest, ResGetQAInfo>(apiCallBehavior) {

    override suspend fun prepareReqData(): BaseRequest {
        // An empty BaseRequest means the request carries no fields of its own.
        return BaseRequest()
    }

    override fun getResDataClass(): Class<ResGetQAInfo> {
        // Tells the base callback which class to turn the response data into.
        return ResGetQAInfo::class.java
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResGetQAInfo) {}
}
