/*
 * Holds a transaction's trade and pay amounts, payment type and description, escrow flag, merchant
 * name, discount and feedback bonus lists, and two remarks, all nullable and mutable. Moshi
 * generates its JSON adapter from the annotation, and the class is Java-serializable.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_PayFee(
    var TradeAmount:Int?,
    var DiscountBonusList: ArrayList<DiscountBonus>?,
    var PaymentType:Int?,
    var PaymentTypeDesc: String?,
    var PayAmount:Int?,
    var IsEscrow:Boolean?,
    var MerchantName:String?,
    var FeedBackList: ArrayList<FeedbackBonus>?,
    var Remark: String?,
    var PayFeeRemark: String?

) : ResGetTransactionDetail_Base(), Serializable
