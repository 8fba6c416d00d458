package tw.com.belveren.core.api.header.model

import com.squareup.moshi.JsonClass

/**
 * An AES key and IV as they travel in the KeyInfo header.
 */
@JsonClass(generateAdapter = true)
class KeyInfo(val Key: String, val IV: String)
