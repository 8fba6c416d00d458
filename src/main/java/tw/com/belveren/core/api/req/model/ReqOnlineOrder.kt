/*
 * Request model for Moshi's generated adapter: BonusSwitch, BonusID and DiscountAmt are plain
 * properties, while assignments to BarCode, PayID and PayToken call JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqOnlineOrder (
    BarCode: String,

    PayID: String,

    var BonusSwitch: Int,

    var BonusID: Long?,

    var DiscountAmt: Int,

    PayToken: String,
): BaseRequest() {
    // The setters below are handled in native code
    var BarCode: String = BarCode
        set(value) {
            // Initializers write the backing fields directly, so this setter runs only on later
            // assignments.
            JniLib1708582744.cV(this, value, 1191)
        }

    var PayID: String = PayID
        set(value) {
            JniLib1708582744.cV(this, value, 1192)
        }

    var PayToken: String = PayToken
        set(value) {
            JniLib1708582744.cV(this, value, 1193)
        }
}
