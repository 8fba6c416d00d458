/*
 * Holds the member API calls behind choosing a transfer friend: the friend list, searching for a
 * member, adding a friend and removing one. Each method wraps a single request and returns its
 * Result, and no state is kept between calls. The caller decides the order, for example searching
 * first and then adding the member that was found.
 */
package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.api.constant.ApiFriendAddWay
import tw.com.belveren.core.api.req.model.ReqAddFriends
import tw.com.belveren.core.api.req.model.ReqRemoveFriends
import tw.com.belveren.core.api.req.model.ReqSearchMemberByInput
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResAddFriends
import tw.com.belveren.core.api.res.model.ResGetAllFriendList
import tw.com.belveren.core.api.res.model.ResSearchMemberByInput
import tw.com.belveren.core.base.BaseRepository

class SelectTransFriendRepository : BaseRepository() {
    suspend fun fetchGetAllFriendList(): Result<ResGetAllFriendList> = memberApiService.getAllFriendList()

    /**
     * The phone and account searches go to the same endpoint and differ only in the request built
     * by the ReqSearchMemberByInput factory.
     */
    suspend fun fetchSearchMemberByInputPhone(phone: String): Result<ResSearchMemberByInput> =
        memberApiService.searchMemberByInput(ReqSearchMemberByInput.getReqSearchMemberByInputPhone(phone))

    suspend fun fetchSearchMemberByInputMid(account: String): Result<ResSearchMemberByInput> =
        memberApiService.searchMemberByInput(ReqSearchMemberByInput.getReqSearchMemberByInputMid(account))

    /**
     * Every add is recorded with the Cellphone add way, whichever search found the member.
     */
    suspend fun fetchAddFriend(friendMID: Long): Result<ResAddFriends> =
        memberApiService.addFriends(ReqAddFriends(friendMID, ApiFriendAddWay.Cellphone.type))

    suspend fun fetchDeleteFriend(friendMID: Long): Result<BaseResponse> =
        memberApiService.removeFriends(ReqRemoveFriends(friendMID))
}
