package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqCreateReceiveQRCodeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqCreateReceiveQRCode(
    var qRCodeType: Int = 0,
    var amount: Int = 0
) : BaseRequest()
