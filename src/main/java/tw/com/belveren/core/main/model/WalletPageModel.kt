/*
 * Holds observable fields for data binding, so bound views redraw when a field is set: a
 * bonus-progress flag that starts false, the balance as text, and the frozen cash amount, which
 * stays null until set.
 */
package tw.com.belveren.core.main.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The wallet page: the balance (while it loads, the bonus progress shows) and the frozen cash.
 */
class WalletPageModel {
    val isProgressBonusVisible = ObservableBoolean(false)
    val ePaymentAccountBalance = ObservableField("")
    val ePaymentAccountFreezeCash = ObservableField<Double?>()
}
