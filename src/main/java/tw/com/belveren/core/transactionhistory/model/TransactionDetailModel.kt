/*
 * Holds the transaction detail fields that all detail types share, as bindable values; each
 * subclass setData overload calls setData here first and then fills its own fields.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Base

open class TransactionDetailModel {

    val transactionType = ObservableField("")
    val transactionStatus = ObservableField<ApiTransactionStatus>()
    val transactionDate = ObservableField("")
    val tradeNo = ObservableField("")

    fun setData(data: ResGetTransactionDetail_Base) {
        // Maps the raw status code to the ApiTransactionStatus value that the view binds to.
        transactionStatus.set(ApiTransactionStatus.getByStatus(data.TransactionStatus))
        transactionDate.set(data.TransactionDate)
        tradeNo.set(data.PlusTradeNo)
    }
}
