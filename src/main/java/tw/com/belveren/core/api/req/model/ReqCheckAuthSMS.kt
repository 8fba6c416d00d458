/*
 * Request body with the phone number, SMS auth type and code, with a Moshi adapter generated for
 * it. AuthCode's initializer writes the backing field directly, without going through its setter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckAuthSMS(


  val CellPhone: String,


  val SMSAuthType: Int,


  AuthCode: String,


  var FamiMember: String? = null,

  var AppToken:String? = null


) : BaseRequest() {
  // The setter is implemented in native code.
  var AuthCode: String = AuthCode
    set(value) {
      JniLib1708582744.cV(this, value, 981)
    }
}
