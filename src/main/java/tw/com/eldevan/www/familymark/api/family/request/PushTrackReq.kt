/*
 * Pairs an OS string with an integer push id, both required.
 */
package tw.com.eldevan.www.familymark.api.family.request

data class PushTrackReq(
    val os: String,
    val push_id: Int
)
