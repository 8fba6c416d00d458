/*
 * Data class for a transfer request, with its nine properties serialized by
 * ReqSentTransferMsgJsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSentTransferMsg(
    var TradeToken: String,
    var MID: Long,
    var TransferInBank: String?,
    var FriendMID: Long,
    var FriendBelveRenAccount: String,
    var TransferAmount: Int,
    var Remark: String?,
    var ChargeFee: Double?,
    var InputType: Int?, // 1:手動 2:二維條碼
) : BaseRequest() {
    /**
     * Maps each way of entering the transfer to its InputType code: Manual is 1, QRCode is 2.
     */
    enum class FISCInputType(val inputType: Int) {
        Manual(1),
        QRCode(2),
    }
}
