package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCheckAppSdkJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCheckAppSdk(
    var ResultType: Int? = null,
    var ZeroResultType: Int? = null,
    var UpdateUrl: String? = null,
    var LastXMLTime: Long? = null,
    var ZeroLastXMLTime: Long? = null
) : BaseResponse()
