package tw.com.belveren.core.api.req.model.item

import com.squareup.moshi.JsonClass

/**
 * Written from MemberPreferenceOptionJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class MemberPreferenceOption(
    var optionName: String = "",
    var optionValue: String = ""
)
