/*
 * Response model holding a nullable carrier number plus BaseResponse's inherited status fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResGetCarrierBarCode(
    var CarrierNum: String?
):BaseResponse()
