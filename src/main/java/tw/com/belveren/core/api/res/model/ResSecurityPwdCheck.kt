package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResSecurityPwdCheckJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResSecurityPwdCheck : BaseResponse()
