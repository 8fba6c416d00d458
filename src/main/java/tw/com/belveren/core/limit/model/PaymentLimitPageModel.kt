/*
 * Holds the last account limit reply for data binding; PaymentLimitPagePresenter sets it once the
 * read succeeds.
 */
package tw.com.belveren.core.limit.model

import androidx.databinding.ObservableField
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo

/** The member's monthly spending, receiving and top-up limits and how much of each is used. */
class PaymentLimitPageModel {
    /**
     * Empty until the first successful reply, so bound views must handle null.
     */
    val accountLimitInfo = ObservableField<ResGetAccountLimitInfo>()
}
