/*
 * Holds seven nullable constructor-set values plus a nullable fiscProductInfo that starts null,
 * extending BaseRequest; the annotation makes Moshi use a generated adapter class for it.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

import tw.com.belveren.core.api.res.model.FiscProductInfoModel

@JsonClass(generateAdapter = true)
class ReqForwardScanQRCode(
    var barCode: String?,
    var payID: String?,
    var bonusSwitch: Int?,
    var bonusID: Long?,
    var payToken: String?,
    var tradeAmount: Int?,
    var discountAmt: Int?,
) : BaseRequest() {
    var fiscProductInfo: FiscProductInfoModel? = null
}
