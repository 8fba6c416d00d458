package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResExchangePucCertJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResExchangePucCert(
    var ServerPublicKey: String = "",
    var KeyID: String = ""
) : BaseResponse()
