package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetRangeNotifyMessageListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetRangeNotifyMessageList(
    var msgId: Long = 0L,
    var type: Int = 0,
    var count: Int = 0
) : BaseRequest()
