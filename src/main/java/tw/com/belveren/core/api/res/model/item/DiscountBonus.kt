/*
 * Holds one bonus category's id, name and amount, plus an Int payment discount amount.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DiscountBonus(
    var BonusID: Long, //獎金分類ID
    var BonusName: String, //獎金顯示名稱
    var Bonus: Long, //獎金
    var DiscountAmount: Int//付款折抵金額
) : Serializable
