package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetTopUpBarCodeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetTopUpBarCode(
    var Barcode: String? = null,
    var QRcode: String? = null
) : BaseResponse()
