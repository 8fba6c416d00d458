/*
 * edtAmount starts null and holds the amount as typed text, not as a number.
 */
package tw.com.belveren.core.wallet.model

import androidx.databinding.ObservableField

/**
 * The cash top-up screen keeps its figures in the views; the model carries only the typed amount.
 */
class WalletStoredCashModel {
    val edtAmount = ObservableField<String>()
}
