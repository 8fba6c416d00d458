package tw.com.belveren.core.transactionhistory.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Salary
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.util.formatter.MoneyFormatter

class TransactionDetailSalaryViewModel : BaseViewModel(repository = BaseRepository()) {
    /**
     * Read inside setData when amounts are formatted, so set it before calling setData.
     */
    var unit = ""
    val transactionTypeName = MutableLiveData<String>()
    /**
     * Gives observers a status before setData runs, taken from status code 0.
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

    /**
     * Every field is posted on each call; missing optional strings become "" so stale text from an
     * earlier call is cleared.
     */
    fun setData(obj: ResGetTransactionDetail_Salary) {
        transactionTypeName.postValue(obj.transactionTypeName)
        transactionStatus.postValue(ApiTransactionStatus.getByStatus(obj.transactionStatus))
        transactionDate.postValue(obj.transactionDate)
        transactionInAccount.postValue(obj.transferInAccount)
        transactionInAccountName.postValue(obj.transferInAccountName)
        agencyPaymentUBN.postValue(obj.agencyPaymentUBN ?: "")
        agencyPaymentAccount.postValue(obj.agencyPaymentAccount ?: "")
        agencyPaymentOrgName.postValue(obj.agencyPaymentOrgName ?: "")
        agencyPaymentAmount.postValue(
            MoneyFormatter.format(
                obj.agencyPaymentAmount,
                "$unit ", ""
            )
        )
        // A missing balance is formatted as 0 rather than left blank.
        belveRenBalance.postValue(MoneyFormatter.format(obj.belveRenBalance ?: 0, "$unit ", ""))
        tradeNo.postValue(obj.plusTradeNo)
        agencyPaymentRemark.postValue(obj.agencyPaymentRemark ?: "")
    }
}
