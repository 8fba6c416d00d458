/*
 * Response holding a NextUrl, with Action defaulting to 0 when omitted.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResMicroFinancialServices(
    val NextUrl: String,
    val Action: Int = 0
) : BaseResponse()
