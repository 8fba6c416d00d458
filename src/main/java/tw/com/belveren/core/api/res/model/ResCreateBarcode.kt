/*
 * Response model carrying one required Barcode string on top of BaseResponse.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCreateBarcode(
    var Barcode: String
) : BaseResponse() {

}
