/*
 * Pairs payment type codes with label string resources, with Default as the fallback for codes
 * that are not listed.
 */
package tw.com.belveren.core.api.constant

import androidx.annotation.StringRes
import tw.com.belveren.core.R

enum class ApiPaymentType(val type: Int, @StringRes val resIdLabel: Int) {
    Default(-1, R.string.belveren_sdk_string_default),//預設
    EPayment(1,R.string.belveren_sdk_transaction_detail_payment_type_e_payment),
    CreditCard(2,R.string.belveren_sdk_transaction_detail_payment_type_credit_card),
    AccountLink(3,R.string.belveren_sdk_transaction_detail_payment_type_account_link),
    Other(13,R.string.belveren_sdk_transaction_detail_payment_type_other);

    companion object {
        /**
         * Returns Default rather than null for unknown codes, so 7 gives Default. The code -1 also
         * maps to Default, since it is Default's own code.
         */
        fun getByType(type: Int): ApiPaymentType {
            var result: ApiPaymentType = Default
            for (item in values())
                if (item.type == type) {
                    result = item
                    break
                }
            return result
        }
    }
}
