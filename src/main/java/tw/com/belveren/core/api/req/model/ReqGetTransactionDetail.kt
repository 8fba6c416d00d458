/*
 * Request body with two required fields, decoded by ReqGetTransactionDetailJsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqGetTransactionDetail(
    var PlusTradeNo: String,

    var TransactionType: Int
) : BaseRequest()
