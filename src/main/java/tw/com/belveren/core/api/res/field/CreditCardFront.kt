/*
 * Carries two nullable strings decoded from JSON: CARD_NO and CARD_EXPIRY_DATE.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreditCardFront(
    var CARD_NO: String?,
    var CARD_EXPIRY_DATE: String?
)
