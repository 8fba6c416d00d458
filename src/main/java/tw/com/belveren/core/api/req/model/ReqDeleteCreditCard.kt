/*
 * Request model holding one string, CardID, on top of BaseRequest and marked for a Moshi-generated
 * adapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqDeleteCreditCard constructor(
        /*信用卡編號*/
        CardID:String
    ) : BaseRequest() {
    /*信用卡編號*/
    var CardID:String = CardID
        set(value) {
            // The initializer fills the backing field directly; only later assignments run this
            // native call.
            JniLib1708582744.cV(this, value, 1055)
        }
}
