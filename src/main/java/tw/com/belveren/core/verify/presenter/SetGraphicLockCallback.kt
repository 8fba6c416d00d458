/*
 * A callback for the graphic-lock request that sends an empty BaseRequest and parses the reply as
 * a plain BaseResponse. It overrides no success hook, so completion handling comes from
 * CommonApiCallback and the behavior passed in.
 */
package tw.com.belveren.core.verify.presenter

import java.util.UUID

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.BaseResponse

class SetGraphicLockCallback(
    behavior: ApiCallBehavior
) :
    CommonApiCallback<BaseRequest, BaseResponse>(behavior) {

    override fun getResDataClass(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }
}
