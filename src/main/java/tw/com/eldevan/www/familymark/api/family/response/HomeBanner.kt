/*
 * Describes one banner; every field has a default, with strings empty and news_id set to -1.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class HomeBanner(
    val image: String = "",
    val news_id: Int = -1,
    val news_type: String = "",
    val open_mode: String = "",
    val subject: String = "",
    val url: String = "",
    val src: String = "",
    val secret_key: String = ""
)
