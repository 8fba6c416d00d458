/*
 * Carries the result of sending a transfer: amount, recipient name, friend flag, remaining account
 * cash, transfer time and an optional fee, plus constants for specific return codes.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi pairs this class with ResSentTransferMsgJsonAdapter, which also fills rtnCode and rtnMsg
 * after construction.
 */
@JsonClass(generateAdapter = true)
data class ResSentTransferMsg(
    var TransferAmount: Int,
    var FriendCName: String?,
    var IsFriend: Boolean,
    var AccountCash: Int,
    var TransferTime: String?,
    var ChargeFee: Double?,
) : BaseResponse(), Serializable {
    //寄款交易回傳值處理
    companion object {
        //交易處理中
        const val RTNCODE_TRANSTER_IN_PROCESS = 24000009

        //12100284 - 其餘的受款人尚未開立電子錢包
        const val RtnCode_ReceiverIsNotMemberClass2 = 12100284

        //單日轉入(接收)金額已達上限  12200017
        const val RtnCode_ReceiveAmountReachedDailyQuota = 12200017

        //單月轉入(接收)金額已達上限  12200018
        const val RtnCode_ReceiveAmountReachedMonthQuota = 12200018
    }

}
