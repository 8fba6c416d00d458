/*
 * Adds a member as a friend through the member API's friend editing request, which always uses the
 * add type. Success or failure comes back as a Result wrapping a BaseResponse.
 */
package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.api.req.model.ReqEditFriends
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseRepository

class InterTransResultRepository : BaseRepository() {
    companion object {
        /**
         * The edit type sent with every request; this class never builds any other type.
         */
        const val EDIT_TYPE_ADD = 1
    }

    /** Makes the member just paid a friend. */
    suspend fun fetchEditFriends(friendMID: Long): Result<BaseResponse> =
        memberApiService.editFriends(ReqEditFriends(EDIT_TYPE_ADD, friendMID))
}
