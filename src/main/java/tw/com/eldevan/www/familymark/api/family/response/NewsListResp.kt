package tw.com.eldevan.www.familymark.api.family.response

import tw.com.eldevan.www.familymark.api.family.BaseResponse

/**
 * rows is nullable, so callers must handle null separately from an empty list. A BaseResponse, as app.ui's
 * NewCommonCallback news callbacks read it.
 */
data class NewsListResp(
    val error: String,
    val rows: List<HotNews>?,
    val status: Int
) : BaseResponse()
