/*
 * A request model adding one required SubscriptionId to what BaseRequest provides.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCancelSubscription(SubscriptionId: String) : BaseRequest() {
    var SubscriptionId: String = SubscriptionId
        get() = field
        set(value) {
            field = value
        }
}
