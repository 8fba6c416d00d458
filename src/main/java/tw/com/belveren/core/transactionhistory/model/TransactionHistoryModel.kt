/*
 * Holds two observables: a transaction-type string and a flag for an empty history.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

class TransactionHistoryModel {


    val transactionType = ObservableField<String>()

    val isHistoryEmpty = ObservableField(false)



}
