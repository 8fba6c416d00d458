/*
 * Holds a key string and an iv string, read from JSON by Moshi.
 */
package tw.com.belveren.core.security.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppKeyInfo(val key: String, val iv: String)
