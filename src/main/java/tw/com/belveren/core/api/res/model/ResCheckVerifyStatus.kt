package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCheckVerifyStatusJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCheckVerifyStatus(
    var NextStep: Int = 0,
    var SecPwdStatus: Int = 0,
    var GraphicLockPwdStatus: Int = 0,
    var AuthIDStatus: Int = 0,
    var Remark: String? = null
) : BaseResponse()
