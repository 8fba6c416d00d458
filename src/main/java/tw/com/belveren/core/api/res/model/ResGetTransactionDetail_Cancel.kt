/*
 * Describes a cancelled-transaction response by adding trade, payment, discount and refund fields
 * to the base response; Moshi's codegen builds its adapter, and RefundDesc is the only property
 * allowed to hold null.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

@JsonClass(generateAdapter = true)
data class  ResGetTransactionDetail_Cancel (
        var TradeAmount: Int,
        var DiscountBonusList: ArrayList<DiscountBonus>,
        var PaymentType: Int,
        var PaymentTypeDesc: String,
        var PayAmount: Int,
        var MerchantName: String,
        var RefundDesc: String?,
        var RefundList: ArrayList<RefundItem>
) : ResGetTransactionDetail_Base(), Serializable
