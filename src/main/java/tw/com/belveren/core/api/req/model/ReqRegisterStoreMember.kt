/*
 * Request model with a required integer Type; TYPE_EBIKE is 1.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRegisterStoreMember(
    val Type: Int,
) : BaseRequest() {
    companion object {
        const val TYPE_EBIKE = 1
    }
}
