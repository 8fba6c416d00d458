/*
 * Request model carrying five string fields on top of BaseRequest, all set from the constructor
 * and marked for a Moshi-generated adapter. The property initializers fill the backing fields
 * directly. Each later assignment instead calls the native library with the object, the new value
 * and an integer constant.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqEditCreditCard constructor(
        /*信用卡編號*/
        CardID:String,
        /*授權月份*/
        AuthExpireDateMM:String,
        /*授權年份*/
        AuthExpireDateYY:String,
        /*授權碼*/
        AuthCode:String,
        /*信用卡別名*/
        Alias:String
    ) : BaseRequest() {
    /*信用卡編號*/
    var CardID:String = CardID
        set(value) {
            // Each setter passes its own distinct constant, so a new property must not reuse one
            // of these values.
            JniLib1708582744.cV(this, value, 1062)
        }
    /*授權月份*/
    var AuthExpireDateMM:String = AuthExpireDateMM
        set(value) {
            JniLib1708582744.cV(this, value, 1060)
        }
    /*授權年份*/
    var AuthExpireDateYY:String = AuthExpireDateYY
        set(value) {
            JniLib1708582744.cV(this, value, 1061)
        }
    /*授權碼*/
    var AuthCode:String = AuthCode
        set(value) {
            JniLib1708582744.cV(this, value, 1059)
        }
    /*信用卡別名*/
    var Alias:String = Alias
        set(value) {
            JniLib1708582744.cV(this, value, 1058)
        }
}
