package tw.com.belveren.core.api.component

import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * A call whose parameters carry more than the data field (files, keys).
 */
abstract class SpecialApiCall<Req : BaseReqParam<*>> : ApiCall<Req, BaseEncResponse>()
