/*
 * Holds the payment details for a forward scan, decoded by a Moshi-generated adapter. Java
 * serialization succeeds only if BonusTypeList, FiscProductInfoModel and the base class fields are
 * serializable too.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResGetForwardScanInfo(
        var PayToken: String?,
        var MerchantName: String?,
        var MerchantImg: String?,
        var MerchantBelveRen: String,
        var BarCodeType: Int,
        var TradeAmount: Int,
        var BonusTypeList: ArrayList<BonusTypeList>,
        var IsEscrow: Boolean?,
        var IsTWQR: Boolean?,
        var FiscProductInfo: FiscProductInfoModel?
) : BasePaymentInfoModel(),Serializable{
}
