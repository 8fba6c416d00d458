package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Friend

/**
 * Written from ResSearchMemberByInputJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResSearchMemberByInput(
    var friendList: ArrayList<Friend>? = null
) : BaseResponse()
