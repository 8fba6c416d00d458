package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.BonusDetail

/**
 * Written from ResGetBonusDetailJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetBonusDetail(
    var TotalCount: Int = 0,
    var BonusList: ArrayList<BonusDetail>? = null
) : BaseResponse()
