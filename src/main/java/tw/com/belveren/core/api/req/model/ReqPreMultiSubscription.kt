/*
 * Request model with one required BarCode string, marked for a Moshi adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqPreMultiSubscription(
    var BarCode: String
): BaseRequest()
