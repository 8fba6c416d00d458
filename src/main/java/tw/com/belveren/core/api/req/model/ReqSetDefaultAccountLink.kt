package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqSetDefaultAccountLinkJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqSetDefaultAccountLink(var accountID: Long = 0L) : BaseRequest()
