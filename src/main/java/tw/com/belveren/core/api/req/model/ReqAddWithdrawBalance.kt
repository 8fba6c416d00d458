package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqAddWithdrawBalanceJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqAddWithdrawBalance(
    var accountID: Long = 0L,
    var amount: Int = 0,
    var bankCode: String? = null
) : BaseRequest()
