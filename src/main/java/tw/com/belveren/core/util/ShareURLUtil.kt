package tw.com.belveren.core.util

import com.squareup.moshi.JsonClass

/**
 * Written from ShareURLUtilJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ShareURLUtil(
    var url: String = ""
)
