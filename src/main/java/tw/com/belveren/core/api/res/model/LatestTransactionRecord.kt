/*
 * Holds one transaction entry in six non-null fields, so LatestTransactionRecordJsonAdapter
 * rejects JSON that omits or nulls any of them.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LatestTransactionRecord(
    var PlusTradeNo: String,
    var TransactionType: Int,
    var TransactionTypeName: String,
    var TransactionDate: String,
    var TransactionName: String,
    var TransactionAmount: Float
) : Serializable
