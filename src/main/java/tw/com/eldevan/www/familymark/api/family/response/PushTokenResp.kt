/*
 * Reply to a push-token call, carrying just error text and status.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class PushTokenResp(
    val error: String,
    val status: Int
)
