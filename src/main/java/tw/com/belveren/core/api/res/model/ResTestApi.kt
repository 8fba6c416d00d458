package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResTestApiJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResTestApi(
    var ts: String = ""
) : BaseResponse()
