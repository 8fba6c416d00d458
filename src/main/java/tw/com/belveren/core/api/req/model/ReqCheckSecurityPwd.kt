/*
 * Moshi-adapted request with SecPwd, AuthType and an optional AuthDesc, null by default.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCheckSecurityPwd(
    var SecPwd: String,
    var AuthType: Int,
    var AuthDesc: String? = null
) : BaseRequest()
