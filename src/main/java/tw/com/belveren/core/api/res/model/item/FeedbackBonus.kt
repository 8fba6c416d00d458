/*
 * A serializable bonus record with an ID, an integer FeedBackBonus and a name, all non-null.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeedbackBonus(
    var BonusID: Long,
    var FeedBackBonus: Int,
    var FeedBackBonusName: String
) : Serializable
