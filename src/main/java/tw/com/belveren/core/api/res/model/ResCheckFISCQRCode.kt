/*
 * Holds the transfer details returned for a FISC QR code check, as mutable non-null properties
 * beside BaseResponse's inherited fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckFISCQRCode(
        var TransfereeBank: String,
        var TransfereeAccount: String,
        var TransferAmount: Double,
        var Notes: String,
        var ExpireTime: Long,
        var Email: String,
        var SecPayTool: Boolean
) : BaseResponse()
