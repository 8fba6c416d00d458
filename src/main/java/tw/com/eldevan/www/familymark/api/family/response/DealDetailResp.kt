/*
 * Wraps a single Deal in rows, beside an error string and status.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class DealDetailResp
(
        val error: String,
        val rows: Deal,
        val status: Int
)
