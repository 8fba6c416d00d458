/*
 * Holds merchant and trade details and is marked for a Moshi-generated adapter and Java
 * serialization. MerchantImg, TradeAmount and IsEscrow are plain properties. Assignments to
 * MerchantName, MerchantBelveRen and BonusTypeList each go through JniLib1708582744.cV with a
 * distinct integer.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResChangeMemberPaymentInfo(
  MerchantName: String,
  var MerchantImg: String?,
  MerchantBelveRen: String,
  var TradeAmount: Int,
  BonusTypeList: ArrayList<BonusTypeList>,
  var IsEscrow: Boolean?
) : BasePaymentInfoModel(), Serializable {
  var MerchantName: String = MerchantName
    set(value) { JniLib1708582744.cV(this, value, 1459) }

  var MerchantBelveRen: String = MerchantBelveRen
    set(value) { JniLib1708582744.cV(this, value, 1460) }

  var BonusTypeList: ArrayList<BonusTypeList> = BonusTypeList
    set(value) { JniLib1708582744.cV(this, value, 1458) }
}
