package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResEditCreditCardJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResEditCreditCard(var threeDURL: String? = null, var isThreeDVerify: Int? = null) : BaseResponse()
