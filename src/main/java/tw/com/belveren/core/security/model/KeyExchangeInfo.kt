/*
 * Holds a uuid string and an integer env, read from JSON by Moshi.
 */
package tw.com.belveren.core.security.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyExchangeInfo(val uuid: String, val env: Int)
