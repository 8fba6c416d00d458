package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

/**
 * 交易明細：退款
 */
@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_Refund(
    /**交易金額*/
    var TradeAmount: Int,
    /**折扣明細*/
    var DiscountBonusList: ArrayList<DiscountBonus>,
    /**付款方式*/
    var PaymentType: Int,
    /**付款方式說明*/
    var PaymentTypeDesc: String,
    /**實際付款金額*/
    var PayAmount: Int,
    /**商家名稱*/
    var MerchantName: String,
    /**退款說明*/
    var RefundDesc: String?,
    /**退款明細列表*/
    var RefundList: ArrayList<RefundItem>,
    /**回饋明細列表*/
    var FeedBackList: ArrayList<FeedbackBonus>? = arrayListOf(),
    /**PayFeeRemark*/
    var payFeeRemark: String?
): ResGetTransactionDetail_Base(), Serializable
