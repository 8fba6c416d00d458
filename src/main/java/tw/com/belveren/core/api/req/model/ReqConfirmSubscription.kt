/*
 * Subscription confirmation request body with four required values, sent along with the fields
 * inherited from BaseRequest.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqConfirmSubscription(
    var Data: String,
    var PayID: String,
    var PaymentType: Int,
    var UseBonus: String
) : BaseRequest()
