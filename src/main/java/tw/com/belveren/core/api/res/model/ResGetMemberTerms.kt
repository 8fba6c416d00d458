package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Term

/**
 * Written from ResGetMemberTermsJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetMemberTerms(
    var memberTerms: String = "",
    var memberTermsVer: String = "",
    var multipleTerms: ArrayList<Term>? = null
) : BaseResponse()
