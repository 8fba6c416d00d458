package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqDelAccountBindJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqDelAccountBind(
    var AccountID: Long = 0L
) : BaseRequest()
