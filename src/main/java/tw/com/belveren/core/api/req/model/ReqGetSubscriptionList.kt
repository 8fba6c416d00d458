/*
 * Adds one mutable PaymentCycle string to BaseRequest, and Moshi generates the JSON adapter for
 * it.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetSubscriptionList(
    paymentCycle : String
) : BaseRequest(){

    @Json(name = "PaymentCycle")
    var paymentCycle : String = paymentCycle
        set(value) {
            field = value
        }
}
