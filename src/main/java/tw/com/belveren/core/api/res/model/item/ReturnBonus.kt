/*
 * Holds one returned bonus entry, an ID, a name and an amount, all non-null and Serializable.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReturnBonus(
        var BonusID: Long,
        var BonusName: String,
        var ReturnBonus: Int
) : Serializable
