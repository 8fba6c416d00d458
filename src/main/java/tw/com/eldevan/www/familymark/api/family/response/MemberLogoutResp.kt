/*
 * Logout reply; rows is typed Any, so its shape is left open here.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class MemberLogoutResp(
    val error: String,
    val rows: Any,
    val status: Int
)
