package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * 釋出該台實體裝置的控制權
 */
@JsonClass(generateAdapter = true)
data class ReqReleaseDevice(
    var AppToken: String = ""
) : BaseRequest()
