package tw.com.belveren.core.api.res.model

import java.util.Date
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.OldFriend

/**
 * Written from ResUpdateFriendListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResUpdateFriendList(
    var FriendList: ArrayList<OldFriend> = arrayListOf(),
    var UpdateTime: Date
) : BaseResponse()
