package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.BaseRequest

/**
 * Both properties start unset, and reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
open class BaseReqParam<ReqData : BaseRequest>(){
    lateinit var DataObj : ReqData
    lateinit var Data : String
    // The same fields under the names most callers use.
    var dataObj: ReqData? @JvmName("dataObj") get() = DataObj
        @JvmName("dataObj") set(v) { if (v != null) DataObj = v }
    var data: String @JvmName("data") get() = Data
        @JvmName("data") set(v) { Data = v }
}
