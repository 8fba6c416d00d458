/*
 * Request model with two mutable string fields, both defaulted.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqReleaseAccount(
    var FamiMember: String = "",
    var AppToken: String = ""
) : BaseRequest()
