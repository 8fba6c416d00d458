/*
 * Reply whose rows is a single HotNews, unlike NewsListResp's nullable list.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class NewsDetailResp(
    val error: String,
    val rows: HotNews,
    val status: Int
)
