/*
 * Same shape as the detail response, but rows holds a Deals group.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class DealListResp
(
        val error: String,
        val rows: Deals,
        val status: Int
)
