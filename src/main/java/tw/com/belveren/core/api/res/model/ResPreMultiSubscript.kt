package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResPreMultiSubscriptJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResPreMultiSubscript(
    var storeID: String = "",
    var merchantName: String = "",
    var subscriptInfo: ArrayList<SubscriptInfo>? = null,
    var monthExpendLimit: Int? = null,
    var canUseBonus: String = "",
    var platformLogo: String = "",
    var termsType: Int = 0,
    var belveRenInfo: BelveRenInfo,
    var creditCardList: ArrayList<CreditCardList> = arrayListOf(),
    var acctLinkList: ArrayList<AcctLinkList> = arrayListOf(),
    var defaultPayInfo: DefaultPayInfo,
    var bonusTypeList: ArrayList<BonusTypeList> = arrayListOf(),
    var payToken: String = "",
    var generalTradeAmount: Int = 0
) : BaseResponse()
