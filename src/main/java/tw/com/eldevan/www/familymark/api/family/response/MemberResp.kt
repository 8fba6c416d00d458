/*
 * Reply carrying one Member in rows, beside error text and a status code.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class MemberResp(
    val error: String,
    val rows: Member,
    val status: Int
)
