/*
 * Request model holding a required SubscriptionId string on top of BaseRequest, with a
 * Moshi-generated adapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetSubscriptionDetail(
    SubscriptionId: String
) : BaseRequest() {
    var SubscriptionId: String = SubscriptionId
        set(value) { JniLib1708582744.cV(this, value, 1150) }
}
