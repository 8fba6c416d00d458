/*
 * Both figures are observable Longs that start null; a layout bound to them shows whatever is set
 * later.
 */
package tw.com.belveren.core.wallet.model

import androidx.databinding.ObservableField

/**
 * The invoice (bar code at the store counter) top-up screen: the wallet balance and what may still
 * be topped up, as the layout shows them.
 */
class WalletStoredInvoiceModel {
    val BelveRenCash = ObservableField<Long>()
    val AvailableTopUp = ObservableField<Long>()
}
