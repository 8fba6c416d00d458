package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCheckVerifyCodeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCheckVerifyCode(
    var BankAccount: String? = null
) : BaseResponse()
