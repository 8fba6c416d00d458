package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCheckLegalRepInfoJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCheckLegalRepInfo : BaseResponse()
