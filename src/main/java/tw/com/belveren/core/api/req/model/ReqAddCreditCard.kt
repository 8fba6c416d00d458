/*
 * Carries the fields for adding a credit card on top of BaseRequest. Writes to the five String
 * properties go to native calls, while IsDefault is a plain property.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqAddCreditCard(
    CardNo: String,
    AuthExpireDateMM: String,
    AuthExpireDateYY: String,
    AuthCode: String,
    Alias: String,
    IsDefault: Boolean
) : BaseRequest() {
    // The string setters are implemented in native code
    var CardNo: String = CardNo
        set(value) {
            // Receives the instance and the new value. The constructor value is stored by the
            // initializer and does not pass through this setter.
            JniLib1708582744.cV(this, value, 891)
        }
    var AuthExpireDateMM = AuthExpireDateMM
        set(value) {
            JniLib1708582744.cV(this, value, 889)
        }
    var AuthExpireDateYY = AuthExpireDateYY
        set(value) {
            JniLib1708582744.cV(this, value, 890)
        }
    var AuthCode = AuthCode
        set(value) {
            JniLib1708582744.cV(this, value, 888)
        }
    var Alias = Alias
        set(value) {
            JniLib1708582744.cV(this, value, 887)
        }
    /**
     * Unlike the String properties, IsDefault keeps the default setter, which writes the field
     * directly.
     */
    var IsDefault = IsDefault
}
