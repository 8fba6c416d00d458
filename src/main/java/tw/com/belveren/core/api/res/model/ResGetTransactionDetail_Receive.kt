/*
 * Carries one transaction's receive-side detail as parsed from JSON: amounts, payment and escrow
 * fields, discount bonuses and refunds, on top of the base response fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

/**
 * Moshi's generated adapter matches JSON keys to these exact capitalized names, and Java
 * serialization needs every list element to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_Receive(
    var TradeAmount: Int,
    var DiscountBonusList: ArrayList<DiscountBonus>,
    var PaymentType: Int,
    var PaymentTypeDesc: String,
    var PaymentHandlingFee: String,
    var ReceiveAmount: Int,
    var EscrowStatus: Int,
    var IsRefund: Boolean,
    var AppropriationDate: String,
    var CustomerAccount: String,
    var CustomerName: String,
    var RefundList: ArrayList<RefundItem>
) : ResGetTransactionDetail_Base(), Serializable
