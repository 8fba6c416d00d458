package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetCellPhoneCarrierInfoJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetCellPhoneCarrierInfo(
    var CarrierNum: String? = null,
    var IsPhoneAuth: Boolean? = null
) : BaseResponse()
