package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqCheckBankAccountOTPJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqCheckBankAccountOTP(
    var bankCode: String? = null,
    var accountID: Long? = null,
    var authCode: String? = null
) : BaseRequest()
