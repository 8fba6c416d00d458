/*
 * Holds one registration time as a mutable string that can be reassigned after construction.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class EntryRecordRow(
    var RegistrationTime: String
)
