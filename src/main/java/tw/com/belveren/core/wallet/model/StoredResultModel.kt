/*
 * Holds one observable flag for the layout to bind to; it starts false.
 */
package tw.com.belveren.core.wallet.model

import androidx.databinding.ObservableField

/** A top-up's outcome as the result page shows it. */
class StoredResultModel {
    val isSuccess = ObservableField(false)
}
