package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetBonusDetailJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetBonusDetail(
    var PageNo: Int = 0,
    var PageSize: Int = 0
) : BaseRequest()
