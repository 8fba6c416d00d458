package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqEditFriendsJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqEditFriends(
    var editType: Int = 0,
    var friendMID: Long = 0L
) : BaseRequest()
