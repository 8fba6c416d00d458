/*
 * Holds one row of the transaction-history list. setData stores the whole TransactionRecord in raw
 * and copies its amount, name, date-time and cancel-status message into observables for binding.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField

class TransactionHistoryItemModel {

    // 交易日期
    val transactionDate = ObservableField<String>()

    // 交易類型
    val transactionName = ObservableField<String>()

    // 交易金額
    val transactionAmount = MoneyObservableField(true)

    //交易狀態
    val transactionType = ObservableField<String>()


    val raw = ObservableField<TransactionRecord>()

    fun setData(data: TransactionRecord) {
        raw.set(data)
        transactionAmount.set(data.tradeAmount)
        transactionName.set(data.recordName)
        transactionDate.set(data.tradeDateTime)
        // transactionType receives the cancel-status message, not a type code.
        transactionType.set(data.cancelStatusMessage)
    }

}
