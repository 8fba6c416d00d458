package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetChannelLimitInfoJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetChannelLimitInfo : BaseRequest()
