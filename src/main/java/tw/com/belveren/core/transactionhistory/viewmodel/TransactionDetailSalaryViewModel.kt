/*
 * Maps one salary transaction detail response into LiveData for display. setData posts to every
 * one of its LiveData on each call, and missing optional text becomes an empty string, so no value
 * from an earlier response lingers. Amounts are formatted with the unit prefix followed by a
 * space, so unit should be set before setData runs. Because postValue is used, the call may come
 * from a background thread.
 */
package tw.com.belveren.core.transactionhistory.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Salary
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.util.formatter.MoneyFormatter

class TransactionDetailSalaryViewModel : BaseViewModel(mRepository = BaseRepository()) {
    var unit = ""
    val transactionTypeName = MutableLiveData<String>()
    /**
     * Starts with the status for code 0 instead of null, so observers see a status before setData
     * has run.
     */
    val transactionStatus = MutableLiveData(ApiTransactionStatus.getByStatus(0))
    val transactionDate = MutableLiveData<String>()
    val transactionInAccount = MutableLiveData<String>()
    val transactionInAccountName = MutableLiveData<String>()
    val agencyPaymentUBN = MutableLiveData<String>()
    val agencyPaymentAccount = MutableLiveData<String>()
    val agencyPaymentOrgName = MutableLiveData<String>()
    val agencyPaymentAmount = MutableLiveData<String>()
    val belveRenBalance = MutableLiveData<String>()
    val tradeNo = MutableLiveData<String>()
    val agencyPaymentRemark = MutableLiveData<String>()

    fun setData(obj: ResGetTransactionDetail_Salary) {
        transactionTypeName.postValue(obj.TransactionTypeName)
        // The numeric status code from the response is mapped to the enum with getByStatus.
        transactionStatus.postValue(ApiTransactionStatus.getByStatus(obj.TransactionStatus))
        transactionDate.postValue(obj.TransactionDate)
        transactionInAccount.postValue(obj.TransferInAccount)
        transactionInAccountName.postValue(obj.TransferInAccountName)
        agencyPaymentUBN.postValue(obj.AgencyPaymentUBN ?: "")
        agencyPaymentAccount.postValue(obj.AgencyPaymentAccount ?: "")
        agencyPaymentOrgName.postValue(obj.AgencyPaymentOrgName ?: "")
        // The amount is passed to the formatter as received, with no fallback, unlike the balance
        // below.
        agencyPaymentAmount.postValue(
            MoneyFormatter.format(
                obj.AgencyPaymentAmount,
                "$unit ", ""
            )
        )
        // A missing balance is shown as a formatted 0 rather than left blank.
        belveRenBalance.postValue(MoneyFormatter.format(obj.BelveRenBalance ?: 0, "$unit ", ""))
        tradeNo.postValue(obj.PlusTradeNo)
        agencyPaymentRemark.postValue(obj.AgencyPaymentRemark ?: "")
    }
}
