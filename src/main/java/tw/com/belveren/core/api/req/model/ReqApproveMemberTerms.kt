/*
 * Holds a terms version, a terms type, a list of Term items and a method flag for a request that
 * extends BaseRequest, with Moshi building its adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Term

@JsonClass(generateAdapter = true)
data class ReqApproveMemberTerms(
    val MemberTermsVer: String? = null,
    val TermsType: Int? = null,
    val MultipleTerms: List<Term>? = null,

    val TermsMethod: Int = TERMS_METHOD_SINGLE,
) : BaseRequest() {
    companion object {
        const val TERMS_METHOD_SINGLE = 0
        const val TERMS_METHOD_MULTIPLE = 1
    }
}
