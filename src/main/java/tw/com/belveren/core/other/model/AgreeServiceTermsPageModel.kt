/*
 * Observable state for the service-terms agreement page; the terms checkbox starts unchecked.
 */
package tw.com.belveren.core.other.model

import androidx.databinding.ObservableField
import tw.com.belveren.core.other.FinanceServiceData

class AgreeServiceTermsPageModel {
    val serviceTermsCheck = ObservableField<Boolean>(false)
    lateinit var financeServiceData: FinanceServiceData
}
