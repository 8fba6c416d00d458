/*
 * Reply to a push-track call, carrying just error text and status.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class PushTrackResp(
    val error: String,
    val status: Int
)
