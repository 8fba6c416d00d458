package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/** Socket Order Notification Payload => message //交易失敗簡訊 欄位名稱、型態、有無做調整 */
@JsonClass(generateAdapter = true)
data class SNtfPaymentFail(
    var PlusTradeNo: String?,//PlusPay單號
    var MerchantName: String?,//商店名稱
    var PayTypeInfo: String,//付款方式
    var RealAmount: Int,//實付
    var TradeAmount: Int,//原價
    var TransferTime: String,
    var FailMsg: String,//失敗原因
    var DiscountAmt: Int?,//折抵金額
    var RealBonus: Int?,//折抵紅利
    var BonusID: Long?,//紅利活動編號
    var IsEscrow: Boolean?//此筆交易是否使用代管代付
): SNtfBase(), Serializable {}
