/*
 * Request body carrying a cell phone number, its verification code and a carrier type.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAuthCellPhoneCarrier (
        var CellPhone: String,
        var VerificationCode: String,
        var AuthCarrierType: Int
) : BaseRequest()
