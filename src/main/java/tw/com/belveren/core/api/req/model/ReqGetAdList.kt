package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetAdListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetAdList(
    var PlacementCode: String? = null
) : BaseRequest()
