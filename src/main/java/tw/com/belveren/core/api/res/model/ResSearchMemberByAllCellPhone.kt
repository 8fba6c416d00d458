package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Friend

/**
 * Written from ResSearchMemberByAllCellPhoneJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResSearchMemberByAllCellPhone(
    var FriendList: ArrayList<Friend> = arrayListOf()
) : BaseResponse()
