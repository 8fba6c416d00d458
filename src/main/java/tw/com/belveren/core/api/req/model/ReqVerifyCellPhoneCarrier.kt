/*
 * Request with a required CarrierNum over BaseRequest, converted by Moshi's generated adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqVerifyCellPhoneCarrier (
        var CarrierNum : String
) : BaseRequest()
