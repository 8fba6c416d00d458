package tw.com.belveren.core.util

import com.squareup.moshi.JsonClass

/**
 * Written from ShareTextUtilJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ShareTextUtil(
    var text: String = ""
)
