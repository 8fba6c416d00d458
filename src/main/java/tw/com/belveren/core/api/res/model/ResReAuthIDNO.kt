package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResReAuthIDNOJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResReAuthIDNO : BaseResponse()
