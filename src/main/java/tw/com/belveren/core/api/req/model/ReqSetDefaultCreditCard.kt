/*
 * Request model that adds a mutable CardID to BaseRequest, with its Moshi adapter generated.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqSetDefaultCreditCard(
    CardID: String,
) : BaseRequest() {
    var CardID: String = CardID
        set(value) = JniLib1708582744.cV(this, value, 1300)
}
