package tw.com.belveren.core.intertransfer.model

import com.appGuard.andJni.JniLib1708582744
import java.io.Serializable
import tw.com.belveren.core.api.req.model.ReqSentTransferMsg
import tw.com.belveren.core.api.res.model.ResSentTransferMsg
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.DateTimeUtil

/**
 * One transfer as it goes through the transfer pages: the form fills it, the confirm page shows and
 * sends it, the result page shows it with the server's answer.
 */
class InterTransModel : Serializable {
    var enterMode: Int = -1
    var inputType: Int = ReqSentTransferMsg.FISCInputType.Manual.inputType
    var targetPhoto: String? = null
    var targetName: String = ""
    var friendBelveRenAccount: String = ""
    var friendMID: Long = 0L
    var transferInBank: String = ""
    var transferAmount: Int = 0
    var remark: String = ""
    var tradeToken: String = ""
    var chargeFee: Double = 0.0
    var transferTime: Long = 0L
    var resSentTransferMsg: ResSentTransferMsg? = null

    /** "(bank code) account", as the pages show the receiving account. */
    val completeTransferInAccountId: String get() = "($transferInBank) $friendBelveRenAccount"

    // The result page's names for the same transfer.
    val friendModel: FriendModel get() = FriendModel(targetPhoto, resSentTransferMsg?.FriendCName ?: targetName, completeTransferInAccountId)
    val fee: Double get() = resSentTransferMsg?.ChargeFee ?: chargeFee
    val payBalanceResult: Int get() = resSentTransferMsg?.AccountCash ?: 0
    val createTime: String get() = resSentTransferMsg?.TransferTime ?: DateTimeUtil.getTaipeiTimeString(transferTime)
    val orderAmount: Int get() = resSentTransferMsg?.TransferAmount ?: transferAmount
    val memo: String get() = remark
    /** A transfer to a wallet member (not to a bank account) can make the receiver a friend. */
    val isTransToFriend: Boolean get() = friendMID != 0L

    class FriendModel(val photoUrl: String?, val nickName: String, val bankId: String) : Serializable
}

// 實作由原生層提供
fun InterTransModel.toReqSentTransferMsg(userInfo: UserInfo): ReqSentTransferMsg =
    JniLib1708582744.cL(this, userInfo, 3345) as ReqSentTransferMsg
