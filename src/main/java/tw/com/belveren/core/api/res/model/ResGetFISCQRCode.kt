package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetFISCQRCodeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetFISCQRCode(
    var fISCQRCode: String = "",
    var expireTime: String = ""
) : BaseResponse()
