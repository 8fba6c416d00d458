/*
 * Friend record from a response; ResAddFriendsJsonAdapter builds it, then sets the rtnCode and
 * rtnMsg it inherits from BaseResponse.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResAddFriends(
    var FriendMID: Long,
    var FriendBelveRenAccount: String,
    var FriendProPic: String?,
    var FriendCName: String,
    var FriendNickName: String,
    var CellPhone : String?
) : BaseResponse()
