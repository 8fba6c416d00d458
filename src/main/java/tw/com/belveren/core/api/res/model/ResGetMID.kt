package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetMIDJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetMID(
    var token: String = ""
) : BaseResponse()
