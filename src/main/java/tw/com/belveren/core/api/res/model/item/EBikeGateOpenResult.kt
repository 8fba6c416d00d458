/*
 * Holds a gate-open response: nullable Data, TermsType and ItemID, and two status ints that
 * default to 0.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EBikeGateOpenResult (
    val Data: String?,
    var MemberStatus: Int = 0,
    var SubscriptionStatus: Int = 0,
    var TermsType: Int?,
    var ItemID: String?
) : Serializable
