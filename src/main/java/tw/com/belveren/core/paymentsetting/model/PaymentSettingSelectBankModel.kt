/*
 * Holds bank codes as an observable list that starts empty; AccountLinkBankSelectActivity passes
 * it on to the next page.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

/**
 * The banks the member can still link an account of, by bank code.
 */
class PaymentSettingSelectBankModel {
    val bindBankCode = ObservableField<ArrayList<String>>(arrayListOf())
}
