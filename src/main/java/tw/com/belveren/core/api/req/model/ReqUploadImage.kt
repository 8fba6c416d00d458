package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqUploadImageJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqUploadImage(
    var imgType: Int = 0
) : BaseRequest()
