/*
 * Request model with one required Data string, marked for a Moshi adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqPreSubscribe(
    var Data: String
): BaseRequest()
