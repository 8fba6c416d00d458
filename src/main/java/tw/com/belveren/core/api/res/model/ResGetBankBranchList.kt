package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetBankBranchListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetBankBranchList(
    var result1: ArrayList<BranchList>? = null
) : BaseResponse()
