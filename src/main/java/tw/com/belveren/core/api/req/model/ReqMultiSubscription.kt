/*
 * Holds the fields of a subscription request on top of BaseRequest, with a Moshi-generated
 * adapter, and only BonusID may be null.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqMultiSubscription(
        var BarCode: String,
        var PayID: String,
        var BonusSwitch: Int,
        var BonusID: Long? ,
        var DiscountAmt: Int,
        var PayToken: String
): BaseRequest()
