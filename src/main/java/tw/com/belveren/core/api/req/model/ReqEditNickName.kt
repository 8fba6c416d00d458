/*
 * Request carrying one required NickName plus the fields inherited from BaseRequest.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqEditNickName(
    var NickName: String
) : BaseRequest()
