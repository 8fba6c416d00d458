package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.util.ArrayList

import tw.com.belveren.core.api.res.model.item.Friend

/**
 * 取得朋友清單
 */
@JsonClass(generateAdapter = true)
data class ResGetFriendList(
    var FriendList: ArrayList<Friend>,
    var TotalCount: Int
) : BaseResponse()
