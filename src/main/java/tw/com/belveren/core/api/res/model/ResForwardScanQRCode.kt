package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Response class for forward scanning QR code APIs.
 *
 * @property MerchantName String
 * @property PayTypeInfo String
 * @property RealAmount [Int]
 * @property TransferTime String
 * @property BonusID Long
 * @property FeedBackBonus [Int]
 * @property TradeAmount [Int]
 * @property DiscountAmt [Int]
 * @property IsEscrow [Boolean]? Is a payment using escrow?
 * @property StoreConfirmUrl String?
 * @property RealBonus [Int]?
 */
@JsonClass(generateAdapter = true)
class ResForwardScanQRCode(
    var MerchantName: String,
    var PayTypeInfo: String,
    var RealAmount: Int,
    var TransferTime: String,
    var BonusID: Long,
    var FeedBackBonus: Int,
    var TradeAmount: Int,
    var DiscountAmt: Int,
    var IsEscrow: Boolean?,
    var StoreConfirmUrl: String?,
    var RealBonus: Int?
) : BaseResponse(), Serializable
