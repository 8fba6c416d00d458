/*
 * Reply carrying one OauthTicket in rows; rows is non-null, unlike NewsListResp.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class OauthTicketResp(
    val error: String,
    val rows: OauthTicket,
    val status: Int
)
