/*
 * Wraps one EntryRecordRow with error text and an integer status code.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class EntryRecordResp(
    val error: String,
    val rows: EntryRecordRow,
    val status: Int
)
