/*
 * Holds one terms entry whose fields are all nullable, with a factory for a zero-and-empty
 * default.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Term(
        var TermsType: Int?,
        var TermsTypeTitle: String?,
        var MemberTermsVer: String?,
        var IsRequired: Boolean? = null,
        var MemberTerms: String? = null
) : Serializable {
    companion object {
        fun getEmptyTerm(): Term {
            return Term(0, "", "", false, "")
        }
    }

    /**
     * Changes and returns this same instance, so any holder of it also sees TermsTypeTitle and
     * IsRequired cleared.
     */
    fun toRequestTerm(): Term {
        TermsTypeTitle = null
        IsRequired = null
        return this
    }
}
