/*
 * Exception carrying a failed response's decoded data, so handlers can read its RtnCode.
 */
package tw.com.belveren.core.api.exception

import java.io.IOException
import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * The decoded response data's RtnCode was not a success; [resJson] is the decoded JSON when known.
 */
class ResRtnCodeException(
    val urlPath: String,
    val responseData: BaseResponse,
    val resJson: String? = null
) : IOException("RtnCode ${responseData.rtnCode}: $urlPath") {
    /**
     * For callers with no URL path: urlPath is empty and resJson is null.
     */
    constructor(responseData: BaseResponse) : this("", responseData)
}
