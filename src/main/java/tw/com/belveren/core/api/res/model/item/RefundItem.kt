/*
 * Holds one refund record from an API response (amount, two dates, an optional list of returned
 * bonuses and an optional remark) as a Serializable data class.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefundItem(
        var RefundAmount: Int,
        var RefundDate: String,
        var ReturnBonusDate: String,
        var BonusReturnList: ArrayList<ReturnBonus>?,
        var Remark: String?
) : Serializable
