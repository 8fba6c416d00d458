/*
 * Holds nine mutable properties read from JSON, in addition to what ResGetTransactionDetail_Base
 * provides, and supports Java serialization.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus
import java.io.Serializable

/**
 * Moshi codegen builds this class's adapter; with no defaults, a non-null property that is missing
 * or null makes reading fail, and only Remark may be absent.
 */
@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_Payment(
    var TradeAmount: Int,
    var DiscountBonusList: ArrayList<DiscountBonus>,
    var PaymentType: Int,
    var PaymentTypeDesc: String,
    var PayAmount: Int,
    var IsEscrow: Boolean,
    var MerchantName: String,
    var FeedBackList: ArrayList<FeedbackBonus>,
    var Remark: String?
) : ResGetTransactionDetail_Base(), Serializable
