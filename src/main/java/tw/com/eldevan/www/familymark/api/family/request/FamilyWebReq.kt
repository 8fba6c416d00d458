/*
 * Carries four required non-null strings as one immutable request value.
 */
package tw.com.eldevan.www.familymark.api.family.request

data class FamilyWebReq(
        val Src : String,
        val MEMBER_CODE : String,
        val TRANS : String,
        val TRANS_SN : String
)
