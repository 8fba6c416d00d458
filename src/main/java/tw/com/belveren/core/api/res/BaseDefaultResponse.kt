/*
 * An open, field-less base type whose JSON decoding ignores every key.
 */
package tw.com.belveren.core.api.res

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseDefaultResponse
