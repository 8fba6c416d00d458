/*
 * Moshi-generated response model with card fields: BankShortName and Card4No must be non-null, the
 * other four may be null.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResAddCreditCard(
    var CardID: String?,
    var BankShortName: String,
    var Card4No: String,
    var ThreeDURL: String?,
    var IsThreeDVerify: Int?,
    var IsLevelIDUpdate: Int?,
) : BaseResponse()
