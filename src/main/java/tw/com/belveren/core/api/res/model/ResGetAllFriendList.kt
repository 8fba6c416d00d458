/*
 * Response model holding a Friend list alongside the inherited RtnCode and RtnMsg fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Friend

@JsonClass(generateAdapter = true)
data class ResGetAllFriendList(var FriendList: ArrayList<Friend>): BaseResponse()
