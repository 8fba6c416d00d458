/*
 * Wraps two member queries on ManagerCenter's belveRenManager into Result values through
 * getResultFlow. The payment-info query also copies the server's nickname flag into the
 * UserPermissions object the caller attached, so that field must be set before the call for the
 * update to happen.
 */
package tw.com.belveren.core.accessible.repository

import kotlin.Result
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.manager.ManagerCenter
import tw.com.belveren.core.user.UserPermissions

class AccessibleFunctionRepository: BaseRepository() {
    /**
     * Shared, mutable permissions object that the view model reads; while it is null the nickname
     * update is skipped.
     */
    var userPermissions: UserPermissions? = null
    /**
     * GET_ACCOUNT_LIMIT_INFO 查詢會員額度資訊
     */
    suspend fun fetchGetAccountLimitInfo(): Result<ResGetAccountLimitInfo> = getResultFlow {
        ManagerCenter.shared.belveRenManager.getAccountLimitInfo()
    }

    /**
     * GET_MEMBER_PAYMENT_INFO 查詢會員付款資訊
     */
    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> = getResultFlow {
        ManagerCenter.shared.belveRenManager.getMemberPaymentInfo().also { resGetMemberPaymentInfo ->
            val isNickNameExist = resGetMemberPaymentInfo.belveRenInfo?.nickNameExist ?: false
            val userPermissions = this@AccessibleFunctionRepository.userPermissions
            if (userPermissions != null)
                userPermissions.hasNickName = isNickNameExist
        }
    }
}
