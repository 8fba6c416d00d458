/*
 * Sends a new email address to the member API and returns the outcome as a Result.
 */
package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.api.req.model.ReqEditMemberEmail
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseRepository

/**
 * The address is sent as given; nothing here checks its format first.
 */
class KeyInEmailRepository : BaseRepository() {
    suspend fun editMemberEmail(email: String): Result<BaseResponse> =
        memberApiService.editMemberEmail(ReqEditMemberEmail(email))
}
