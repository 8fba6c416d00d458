/*
 * Response holding a required NonFriendList of OldFriend entries; Moshi generates its JSON
 * adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.OldFriend

@JsonClass(generateAdapter = true)
class ResSearchMemberByCellPhone(
    var NonFriendList: ArrayList<OldFriend>
) : BaseResponse()
