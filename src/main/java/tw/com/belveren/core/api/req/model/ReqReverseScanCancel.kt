/*
 * Request with two required strings, BarCode and PlusTradeNo, plus BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqReverseScanCancel(
    var BarCode: String,
    var PlusTradeNo: String
) : BaseRequest()
