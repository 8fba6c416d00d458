package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResUpdateAccountStatusJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResUpdateAccountStatus(
    var AppToken: String = ""
) : BaseResponse()
