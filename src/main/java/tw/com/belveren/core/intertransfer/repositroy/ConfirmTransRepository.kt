/*
 * Sends a built transfer request to the server and returns the current user's account info.
 */
package tw.com.belveren.core.intertransfer.repositroy

import com.appGuard.andJni.JniLib1708582744
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tw.com.belveren.core.api.req.model.ReqSentTransferMsg
import tw.com.belveren.core.api.res.model.ResSentTransferMsg
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.user.data.UserInfo

// 各方法的實作由原生層提供
class ConfirmTransRepository : BaseRepository() {
    suspend fun sentTransferMsg(reqSentTransferMsg: ReqSentTransferMsg): Result<ResSentTransferMsg> {
        // The raw continuation goes to the native call. Its return value is either the result
        // itself or COROUTINE_SUSPENDED, and in the second case the continuation must be resumed
        // exactly once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, reqSentTransferMsg, continuation, 3351)
        }
    }

    fun getMyAccountInfo(): UserInfo {
        return JniLib1708582744.cL(this, 3350) as UserInfo
    }
}
