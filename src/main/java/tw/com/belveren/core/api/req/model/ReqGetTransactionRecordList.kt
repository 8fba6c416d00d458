/*
 * Request body for fetching one page of transaction records, filtered by transaction type and a
 * DateType range code, serialized by Moshi.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqGetTransactionRecordList(
    var TransactionType: Int,
    var PageNo: Int,
    var PageSize: Int,
    var DateType: Int,
    var BeginTime: String = "",
    var EndTime: String = "",
): BaseRequest() {
    /**
     * Codes 0 through 4 for DateType; BeginTime and EndTime default to empty strings when not
     * given.
     */
    companion object {
        const val DateType_All = 0
        const val DateType_Last_7_Days = 1
        const val DateType_Last_30_Days = 2
        const val DateType_Last_60_Days = 3
        const val DateType_Custom = 4
    }

}
