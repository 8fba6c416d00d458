/*
 * Response holding one required Data string next to the BaseResponse fields; assigning Data goes
 * through JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResBikonnectRental(
  Data: String
) : BaseResponse(), Serializable {
  var Data: String = Data
    set(value) { JniLib1708582744.cV(this, value, 1453) }
}
