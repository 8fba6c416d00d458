package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqSetADCountJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqSetADCount(
    var AdID: Long = 0L
) : BaseRequest()
