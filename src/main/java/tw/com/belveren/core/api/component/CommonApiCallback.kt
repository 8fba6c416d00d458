package tw.com.belveren.core.api.component

import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * Callback of a [CommonApiCall]: the request data is [ReqData], the decoded answer [ResData].
 */
abstract class CommonApiCallback<ReqData : BaseRequest, ResData : BaseResponse>(
    apiCallBehavior: ApiCallBehavior = ApiCallBehavior()
) : ApiCallback<BaseReqParam<ReqData>, ReqData, BaseEncResponse, ResData>(apiCallBehavior)
