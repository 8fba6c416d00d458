/*
 * Holds one news entry: image, subject lines, link, source, key, type, open mode and a
 * start-to-over date span.
 */
package tw.com.eldevan.www.familymark.api.family.response

/**
 * Every field has a default, so HotNews() with no arguments has news_id -1 and every string empty.
 */
data class HotNews(
    val image: String = "",
    val news_id: Int = -1,
    val news_type: String = "",
    val open_mode: String = "",
    val over_date: String = "",
    val start_date: String = "",
    val subject: String = "",
    val subject_sub: String = "",
    val url: String = "",
    val src: String = "",
    val secret_key: String = ""
)
