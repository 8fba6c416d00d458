/*
 * Lets a list row pass its tapped TransactionRecord to whatever implements this, without the row
 * knowing which page handles it.
 */
package tw.com.belveren.core.transactionhistory.presenter

import tw.com.belveren.core.api.res.model.item.TransactionRecord

/**
 * What a row of the transaction history list hands on when it is tapped.
 */
interface TransactionHistoryItemPresenter {
    fun onClickTransactionHistoryItem(data: TransactionRecord)
}
