/*
 * Holds display strings for the result page, filled by PaymentResultActivity.show. Amounts already
 * carry the currency prefix and commas.
 */
package tw.com.belveren.core.payment.model

import androidx.databinding.ObservableField

/**
 * The outcome of a payment as the till reported it, in display form.
 */
class PaymentResultModel {
    val payStatus = ObservableField<String>()
    /**
     * Filled only for failures; stays null on success.
     */
    val failMsg = ObservableField<String>()
    val merchantName = ObservableField<String>()
    val payTypeInfo = ObservableField<String>()
    val tradeAmount = ObservableField<String>()
    val discountAmt = ObservableField<String>()
    val realAmount = ObservableField<String>()
    val feedBackBonus = ObservableField<String>()
    val transferTime = ObservableField<String>()
}
