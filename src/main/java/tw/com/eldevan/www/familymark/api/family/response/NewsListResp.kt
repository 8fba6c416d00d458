package tw.com.eldevan.www.familymark.api.family.response

/**
 * rows is nullable, so callers must handle null separately from an empty list.
 */
data class NewsListResp(
    val error: String,
    val rows: List<HotNews>?,
    val status: Int
)
