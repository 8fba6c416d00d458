/*
 * Request model holding a BonusID, with Moshi adapter generation enabled.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetBonus(
        var BonusID: Long
) : BaseRequest()
