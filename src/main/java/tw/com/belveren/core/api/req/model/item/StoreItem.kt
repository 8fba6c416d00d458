package tw.com.belveren.core.api.req.model.item

import com.squareup.moshi.JsonClass

/**
 * Written from StoreItemJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class StoreItem(
    var platformLogo: String = ""
)
