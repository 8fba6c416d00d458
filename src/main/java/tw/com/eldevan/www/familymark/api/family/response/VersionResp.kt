/*
 * Wraps one Version as rows, beside an error text and status code.
 */
package tw.com.eldevan.www.familymark.api.family.response

/**
 * Unlike Version's properties, these three are declared non-null.
 */
data class VersionResp(
    val error: String,
    val rows: Version,
    val status: Int
)
