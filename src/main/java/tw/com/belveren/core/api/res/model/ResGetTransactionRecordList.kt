/*
 * Response model holding a total count and an ArrayList of TransactionRecord, on top of
 * BaseResponse.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.TransactionRecord

@JsonClass(generateAdapter = true)
data class ResGetTransactionRecordList(
    var TotalCount: Int,
    var TransactionRecordList: ArrayList<TransactionRecord>
) : BaseResponse()
