package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Request for member terms
 */
@JsonClass(generateAdapter = true)
data class ReqGetMemberTerms(
    val TermsType: Int = 0,              // 條款類型

    val TermsMethod: Int = 0             // 條款內容取得方式：
                                         // 0-取得單一條款內容
                                         // 1-取得條款清單內容

) : BaseRequest() {

    /**
     * The values match the TermsMethod codes 0 and 1, and the property default 0 equals
     * TERMS_METHOD_SINGLE.
     */
    companion object {
        // TermsMethod options
        const val TERMS_METHOD_SINGLE = 0    // 取得單一條款內容
        const val TERMS_METHOD_MULTIPLE = 1  // 取得條款清單內容
    }
}
