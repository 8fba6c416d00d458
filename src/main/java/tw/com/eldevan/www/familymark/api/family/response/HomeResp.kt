/*
 * Wraps one Home payload; error and status default to empty text and -1.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class HomeResp(
    val error: String = "",
    val rows: Home,
    val status: Int = -1
)
