/*
 * Request holding a fingerprint password, an auth type and an optional description.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCheckFingerPrintPwd(
        var FingerPrintPwd: String,
        var AuthType: Int,
        var AuthDesc: String? = null
) : BaseRequest()
