package tw.com.belveren.core.config.dynamic.appconfig

import com.squareup.moshi.JsonClass

/**
 * Written from AppConfigUrlJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class AppConfigUrl(
    var title: String? = null,
    var link: String? = null
)
