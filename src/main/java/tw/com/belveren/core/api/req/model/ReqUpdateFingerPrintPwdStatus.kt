package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqUpdateFingerPrintPwdStatusJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqUpdateFingerPrintPwdStatus(
    var status: Boolean = false
) : BaseRequest()
