/*
 * Response holding a required list of OldFriend entries; Moshi generates its JSON adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.OldFriend

@JsonClass(generateAdapter = true)
class ResSearchMemberByAccount(
    var FriendList: ArrayList<OldFriend>
) : BaseResponse()
