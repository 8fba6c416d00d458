/*
 * Holds the status that CommonCallback reads from any response body.
 */
package tw.com.eldevan.www.familymark.api

data class ErrorResp(
        val error: String,
        val status: Int
)
