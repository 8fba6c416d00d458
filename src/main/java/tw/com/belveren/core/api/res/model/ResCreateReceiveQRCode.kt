/*
 * Response model extending BaseResponse with required MerchantName and Barcode and nullable Type
 * as mutable properties.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResCreateReceiveQRCode(
        MerchantName: String,
        Barcode: String,
        Type: Int?
) : BaseResponse() {
        var MerchantName: String = MerchantName
        var Barcode: String = Barcode
        var Type: Int? = Type
}
