package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResUpdateFingerPrintPwdStatusJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResUpdateFingerPrintPwdStatus(
    var FingerPrintPwd: String = ""
) : BaseResponse()
