package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from IssueLocJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class IssueLoc(
    var Text: String = "",
    var Value: String = ""
)
