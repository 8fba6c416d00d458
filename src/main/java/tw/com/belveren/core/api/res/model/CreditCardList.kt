package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from CreditCardListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class CreditCardList(
    var paymentType: Int? = null,
    var payID: String? = null,
    var cardID: String = "",
    var cardType: String? = null,
    var alias: String? = null,
    var bankName: String? = null,
    var bankShortName: String? = null,
    var card4No: String? = null,
    var isExpired: Boolean? = null,
    var authExpireDateYY: String? = null,
    var authExpireDateMM: String? = null,
    var isDefaultCard: Boolean? = null,
    var isDisabled: Int? = null,
    var disableDesc: String? = null,
    var disableTagName: String? = null
)
