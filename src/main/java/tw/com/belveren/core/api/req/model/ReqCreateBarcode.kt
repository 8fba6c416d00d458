/*
 * Barcode creation request; BonusID and CarrierNum may be null, and every other constructor value
 * is required.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCreateBarcode(
    var PaymentType: Int,
    var PayID: String,
    var BonusID: Long?,
    var BonusSwitch: Int,
    var CarrierNum: String?,
) : BaseRequest()
