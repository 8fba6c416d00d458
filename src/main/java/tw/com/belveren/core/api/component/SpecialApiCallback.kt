package tw.com.belveren.core.api.component

import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * Callback of a [SpecialApiCall] with its own parameter type [Req].
 */
abstract class SpecialApiCallback<Req : BaseReqParam<ReqData>, ReqData : BaseRequest, ResData : BaseResponse>(
    apiCallBehavior: ApiCallBehavior = ApiCallBehavior()
) : ApiCallback<Req, ReqData, BaseEncResponse, ResData>(apiCallBehavior)
