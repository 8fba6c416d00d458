package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetNotifyMessageDetailJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetNotifyMessageDetail(
    var MsgID: Long = 0L
) : BaseRequest()
