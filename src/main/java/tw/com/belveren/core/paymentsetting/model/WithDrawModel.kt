/*
 * Holds a finished withdrawal's details as observable strings for binding. Every amount and date
 * arrives already formatted, and nothing here converts or checks it.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

/**
 * A withdrawal as the server accepted it, in display form.
 */
class WithDrawModel {
    val status = ObservableField<String>()
    val amount = ObservableField<String>()
    val handlingCharge = ObservableField<String>()
    val totalAmount = ObservableField<String>()
    val belveRenCash = ObservableField<String>()
    val belveRenAccount = ObservableField<String>()
    val transferInAccount = ObservableField<String>()
    val createDate = ObservableField<String>()
    val transferDate = ObservableField<String>()
}
