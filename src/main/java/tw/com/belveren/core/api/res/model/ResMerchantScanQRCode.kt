/*
 * Response model for a merchant QR scan, read by ResMerchantScanQRCodeJsonAdapter; its nullable
 * fields hold values the server may leave out.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResMerchantScanQRCode(
    var PlusTradeNo: String?,
    var MerchantName: String?,
    PayTypeInfo: String,
    var RealAmount: Int,
    TransferTime: String,
    var BonusID: Long?,
    var FeedBackBonus: Int,
    var IsEscrow: Boolean?,
    /** 折抵金額*/
    var DiscountAmt: Int?,
    /** 交易金額 */
    var TradeAmount: Int?,
    /** 回饋紅利 */
    var RealBonus: Int?,
) : BaseResponse(), Serializable {
    /**
     * PayTypeInfo and TransferTime are body properties seeded from the constructor parameters so
     * that they can carry custom setters; the initializer does not call the setter.
     */
    var PayTypeInfo: String = PayTypeInfo
        set(value) {
            JniLib1708582744.cV(this, value, 1687)
        }

    var TransferTime: String = TransferTime
        set(value) {
            JniLib1708582744.cV(this, value, 1688)
        }
}
