/*
 * Models the payment-info response: a required BonusTypeList given at construction and also
 * exposed as bonusTypeList, with the other payment fields inherited from BasePaymentInfoModel.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class ResGetMemberPaymentInfo(BonusTypeList: ArrayList<BonusTypeList>) :
    BasePaymentInfoModel(), Serializable {
  var BonusTypeList: ArrayList<BonusTypeList> = BonusTypeList
    set(value) {
      JniLib1708582744.cV(this, value, 1585)
    }
  val bonusTypeList @JvmName("bonusTypeList") get() = BonusTypeList
}
