/*
 * Declares a JSON-mapped type that carries no properties at all.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdentityCardReverse
