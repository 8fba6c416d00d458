/*
 * Fills data-binding observables for a withdrawal transaction detail. setData passes the response
 * to the parent setData, then copies the date, source account, destination bank and account,
 * amount and handling fee.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Withdrawal
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField

class TransactionDetailWithdrawalModel : TransactionDetailModel() {

    // 提現日期
    val withdrawalDate = ObservableField("")

    // 轉出帳號
    val outAccount = ObservableField("")

    // 收取帳號
    val inAccount = ObservableField("")

    // 提現金額
    val withdrawalAmount = MoneyObservableField(true)

    // 手續費
    val withdrawalFee = MoneyObservableField(true)

    fun setData(data: ResGetTransactionDetail_Withdrawal) {

        super.setData(data)

        withdrawalDate.set(data.WithdrawDate ?: "")
        outAccount.set(data.BelveRenAccount)
        // The bank name is joined directly before the account number with no separator. A null
        // bank name leaves only the account.
        inAccount.set((data.WithdrawBankName ?: "") + data.WithdrawAccount )
        withdrawalAmount.set(data.WithdrawAmount)
        withdrawalFee.set(data.WithdrawHandlingFee)

    }
}
