/*
 * Holds the withdrawal form's values as observable fields. AccountLinkWithdrawPresenter fills them
 * from the balance info and reads them back when it sends the withdrawal.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

/**
 * A withdrawal to the member's linked bank account: the money in the wallet, the fee, and the
 * amount asked for.
 */
class AccountLinkWithdrawModel {
    val accountID = ObservableField(0L)
    val bankCode = ObservableField<String>()
    val totalCoins = ObservableField(0)
    val handlingCharge = ObservableField(0)
    val amount = ObservableField(0)
}
