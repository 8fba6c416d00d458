package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetMemberPaymentInfoV3JsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetMemberPaymentInfoV3(
    var bonusTypeList: ArrayList<BonusTypeList>? = null,
    var latestTransactionRecordList: List<LatestTransactionRecord>? = null
) : BasePaymentInfoModel()
