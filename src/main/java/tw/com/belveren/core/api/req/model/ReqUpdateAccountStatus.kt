/*
 * Request model with one required AppToken, which Moshi reads through a generated JsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqUpdateAccountStatus(
    val AppToken: String
) : BaseRequest()
