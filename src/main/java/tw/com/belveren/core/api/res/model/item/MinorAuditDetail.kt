package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because IsApprove has a default, the generated adapter yields 0 when IsApprove is missing.
 */
@JsonClass(generateAdapter = true)
data class MinorAuditDetail(
    var MinorMID: Long,
    var MinorBelveRenAccount: String,
    var Status: Int,  //  狀態(1.成功, 2.拒絕)
    var MinorCName: String,         // 姓名
    var MinorCellPhone: String,
    var ApplyDate: String,  // 申請日期
    var IsApprove: Int = 0, // "預設 0" 是否同意(0:未回應, 1:同意, 2:不同意)
    var ReplyDate: String?, //  回應日期
    var ReplyDeadline: String? //  回應期限
) : Serializable {
    companion object {
        const val StatusToDo = 0        // 0: 未回應
        const val StatusOk = 1          // 1: 成功
        const val StatusFail = 2        // 2: 拒絕

        /**
         * Equals the IsApprove default, so an unanswered record matches it.
         */
        const val IsApproveToDo = 0     // 預設值(未回應)
        const val IsApproveYes = 1      // 同意
        const val IsApproveNo = 2       // 不同意
    }
}
