package tw.com.belveren.core.api.component

import tw.com.belveren.core.api.ApiAdapter
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * A call whose parameters carry only the encoded data field.
 */
abstract class CommonApiCall : ApiCall<BaseReqParam<*>, BaseEncResponse>() {
    /** The member service bound to this call's data and headers. */
    val service: ApiAdapter get() = ApiAdapter(data, reqHeaders, ctx)
}
