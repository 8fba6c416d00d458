/*
 * Pairs each top-up route code with its label string resource.
 */
package tw.com.belveren.core.api.constant

import androidx.annotation.StringRes
import tw.com.belveren.core.R

//儲值途徑
enum class ApiTopUpType(val type: Int, @StringRes val resIdLabel: Int) {
    Cash(1, R.string.belveren_sdk_transaction_detail_top_up_type_cash),
    EInvoice(2, R.string.belveren_sdk_transaction_detail_top_up_type_e_invoice),
    AccountLink(3, R.string.belveren_sdk_transaction_detail_top_up_type_account_link),
    BelveRen(4, R.string.belveren_sdk_transaction_detail_top_up_type_plus_pay);

    companion object {
        /**
         * Unlike ApiPaymentType.getByType, this returns null for codes that do not match, such as
         * 0 or 5, so callers must handle the missing case.
         */
        fun getByType(type: Int): ApiTopUpType? {
            var result: ApiTopUpType? = null
            for (item in values())
                if (item.type == type) {
                    result = item
                    break
                }
            return result
        }
    }
}
