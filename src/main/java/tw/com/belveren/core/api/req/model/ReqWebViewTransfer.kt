package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqWebViewTransferJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ReqWebViewTransfer(var Url: String? = null) : BaseRequest()
