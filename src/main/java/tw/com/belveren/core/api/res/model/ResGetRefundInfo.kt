/*
 * Refund response whose data-class equality and copy cover only these four fields, not the
 * inherited rtnCode or rtnMsg.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResGetRefundInfo(
        var TradeAmount: Int,
        var PlusTradeNo: String,
        var AccountCash: Int,
        var RefundAmount: Int
) : BaseResponse()
