package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from LegalRepTypeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class LegalRepType(
    var text: String = "",
    var value: String = ""
)
