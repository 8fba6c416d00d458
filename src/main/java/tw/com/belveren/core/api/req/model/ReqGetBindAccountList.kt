package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqGetBindAccountListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqGetBindAccountList(
    var BankListType: Int = 0
) : BaseRequest()
