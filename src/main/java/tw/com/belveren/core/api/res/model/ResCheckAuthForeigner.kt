package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCheckAuthForeignerJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCheckAuthForeigner : BaseResponse()
