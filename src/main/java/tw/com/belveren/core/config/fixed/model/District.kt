package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from DistrictJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class District(
    var Text: String = "",
    var Value: String = "",
    var ZipCode: String = ""
)
