/*
 * Holds six mutable, nullable text fields, filled from a JSON object by its adapter.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdentityCardFront(
    var ID: String?,
    var NAME: String?,
    var BIRTHDAY: String?,
    var REGISTRATION_DATE: String?,
    var ISSUED_CITY: String?,
    var ISSUED_STATUS_FULL: String?
)
