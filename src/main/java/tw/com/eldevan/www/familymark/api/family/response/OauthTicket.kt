/*
 * Holds the access token string that an OauthTicketResp carries in rows.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class OauthTicket(
    val AccessToken: String
)
