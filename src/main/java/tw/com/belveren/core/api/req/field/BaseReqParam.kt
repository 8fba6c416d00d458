package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.BaseRequest

/**
 * Both properties start unset, and reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
open class BaseReqParam<ReqData : BaseRequest>(){
    lateinit var DataObj : ReqData
    lateinit var Data : String
}
