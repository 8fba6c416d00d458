/*
 * Pairs each escrow status code with the string resource used as its label.
 */
package tw.com.belveren.core.api.constant

import androidx.annotation.StringRes
import tw.com.belveren.core.R

enum class ApiEscrowStatus(val status: Int, @StringRes val resIdLabel: Int) {
    Disabled(0, R.string.belveren_sdk_transaction_detail_escrow_status_disabled),
    Complete(1, R.string.belveren_sdk_transaction_detail_escrow_status_complete),
    Yet(2, R.string.belveren_sdk_transaction_detail_escrow_status_yet);

    companion object {
        /**
         * Scans values() in order and returns the first entry whose status matches. Any other code
         * returns null, for example 5.
         */
        fun getByStatus(status: Int): ApiEscrowStatus? {
            var result: ApiEscrowStatus? = null
            for (item in values())
                if (item.status == status) {
                    result = item
                    break
                }
            return result
        }
    }
}
