/*
 * Holds decoded order fields: the required ones are typed non-null, while MerchantImg and IsEscrow
 * are nullable. ResGetOnlineOrderInfoJsonAdapter fills it through the constructor. Assigning
 * PayToken, MerchantName, MerchantBelveRen or BonusTypeList after construction goes to
 * JniLib1708582744.cV with the value and a fixed number, rather than to a Kotlin field write.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResGetOnlineOrderInfo(
    PayToken: String,
    MerchantName: String,
    MerchantImg: String?,
    MerchantBelveRen: String,
    TradeAmount: Int,
    BonusTypeList: ArrayList<BonusTypeList>,
    IsEscrow: Boolean?,
) : BasePaymentInfoModel(), Serializable {
    var PayToken: String = PayToken
        set(value) {
            JniLib1708582744.cV(this, value, 1605)
        }
    var MerchantName: String = MerchantName
        set(value) {
            JniLib1708582744.cV(this, value, 1603)
        }
    var MerchantImg: String? = MerchantImg
    var MerchantBelveRen: String = MerchantBelveRen
        set(value) {
            JniLib1708582744.cV(this, value, 1604)
        }
    var TradeAmount: Int = TradeAmount
    var BonusTypeList: ArrayList<BonusTypeList> = BonusTypeList
        set(value) {
            JniLib1708582744.cV(this, value, 1602)
        }
    var IsEscrow: Boolean? = IsEscrow
}
