package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResEditMemberProPicJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResEditMemberProPic(
    var ProPic: String = ""
) : BaseResponse()
