package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from IssueTypeJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class IssueType(
    var text: String = "",
    var value: String = ""
)
