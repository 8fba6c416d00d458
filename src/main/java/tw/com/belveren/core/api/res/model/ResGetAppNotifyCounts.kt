package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetAppNotifyCountsJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetAppNotifyCounts(
    var Counts: Int = 0
) : BaseResponse()
