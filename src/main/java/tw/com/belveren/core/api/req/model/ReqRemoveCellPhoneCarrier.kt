package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * 移除手機載具
 */
@JsonClass(generateAdapter = true)
data class ReqRemoveCellPhoneCarrier(var CarrierNum: String) : BaseRequest()
