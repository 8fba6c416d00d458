package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetCreditCardIssuerBankJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetCreditCardIssuerBank(
    var bankCode: String? = null,
    var bankName: String? = null
) : BaseResponse()
