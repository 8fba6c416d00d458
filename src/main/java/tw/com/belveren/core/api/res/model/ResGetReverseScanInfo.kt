package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * @param Currency 消費幣別
 * @param TradeAmount 消費金額
 * @param BelveRenAccount PlusPay消費帳號
 * @param CName 消費者姓名
 * @param DiscountAmt 折扣金額
 * @param MerchantName 商店名稱
 * @param FailMsg 錯誤訊息。
 * @param TransferTime 交易時間
 * @param FeedBackBonus 回饋點數
 * @param BarCode 條碼
 * @param IsEscrow 是否為Escrow
 * @param PayTypeInfo 支付方式
 * @param RealAmount 折扣後金額
 */

@JsonClass(generateAdapter = true)
class ResGetReverseScanInfo(
    var ActionID: String,
    var BarCode: String,
    var PlusTradeNo: String,
    var MerchantName: String,
    var PayTypeInfo: String, //支付方式
    var RealAmount: Int, //折扣後金額
    var TransferTime: String, //交易時間
    var FeedBackBonus: Int, //回饋點數
    var FailMsg: String,
    var AppCheckOutTimestamp: Int,
    var DiscountAmt: Int, //折扣金額
    var RealBonus: Int?,
    var CName: String, //消費者姓名
    var BelveRenAccount: String,
    var MerchantBelveRen: String,
    var TradeAmount: Int,
    var Currency: String,
    var BonusID: Long?,
    var IsEscrow: Boolean?,
) : Serializable, BaseResponse()
