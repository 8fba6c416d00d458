package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.other.FinanceServiceData

@JsonClass(generateAdapter = true)
class ResGetFinancialServicesURL(
    var URL: String,
    var TermsURL: String?,
    var Action: Int = 0,
    var TermsAction: Int? = 0,
    var TermsDetail: Term? = Term.getEmptyTerm()
) : BaseResponse() {
    /**
     * Passes the fields in constructor order (no title in the response); itemId is not part of the response and defaults to
     * null.
     */
    fun toFinanceServiceData(itemId: String? = null): FinanceServiceData = FinanceServiceData(
        URL, "", TermsURL ?: "", Action, TermsAction ?: TERMS_ACTION_URL, TermsDetail, itemId
    )

    companion object {
        // TermsAction takes one of the four TERMS_ACTION values below, 0 to 3.
        const val TERMS_ACTION_URL = 0
        const val TERMS_ACTION_HTML = 1
        /**
         * 導金流頁前，不需要顯示條款頁
         */
        const val TERMS_ACTION_DIRECT_TO_FINANCIAL_URL = 2
        /**
         * 先顯示條款，同意後才導金流頁
         */
        const val TERMS_ACTION_HTML_AND_TO_FINANCIAL_URL = 3
        // Action takes one of these two values. Any other value matches neither.
        const val FINANCE_SERVICE_ACTION_IN_WEB_PAGE = 0
        /**
         * 開係統瀏覽器
         */
        const val FINANCE_SERVICE_ACTION_ON_BROWSER = 1
    }
}
