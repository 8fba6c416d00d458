/*
 * Fills data-binding observables for a top-up transaction detail. setData keeps the response in
 * raw and runs the parent setData. It then resolves TopUpType through ApiTopUpType and uses that
 * enum to choose what is shown: the account only for AccountLink, the channel only for EInvoice or
 * Cash, and the revoke note only for Cash.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTopUpType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField
import tw.com.belveren.core.util.formatter.MoneyFormatter

// 加值交易明細
class TransactionDetailTopUpModel: TransactionDetailModel() {

    lateinit var raw: ResGetTransactionDetail_TopUp

    // 加值方式
    val topUpType = ObservableField(R.string.belveren_sdk_string_default)

    // 加值帳號
    val topUpAccount = ObservableField("")

    // 加值通路
    val topUpChannel = ObservableField("")

    // 加值金額
    val topUpAmount = MoneyObservableField(true)

    /**
     * This is true only for Cash top-ups, as set in setData.
     */
    val showRevokeNote = ObservableField(false)
    
    // 是否能取消此筆加值
    val canRevokeTopUp = ObservableField(false)

    // 備註
    val topUpMark = ObservableField("")

    // plusPay餘額
    val belveRenBalance = ObservableField("")

    fun setData(data: ResGetTransactionDetail_TopUp) {
        raw = data
        super.setData(data)

        // TopUpType must map to a known ApiTopUpType. If getByType returns null, the !! throws
        // NullPointerException.
        ApiTopUpType.getByType(data.TopUpType)!!.let {
            topUpType.set(it.resIdLabel)
            topUpAccount.set(
                when (it) {
                    ApiTopUpType.AccountLink -> data.TopUpAccount ?: ""
                    else -> ""
                }
            )
            topUpChannel.set(
                when (it) {
                    ApiTopUpType.EInvoice, ApiTopUpType.Cash -> data.TopUpChannel ?: ""
                    else -> ""
                }
            )

            topUpAmount.set(data.TopUpAmount)

            showRevokeNote.set(it == ApiTopUpType.Cash)

            canRevokeTopUp.set(data.IsCancelTopUp)

            topUpMark.set(data.TopUpRemark)

            // A null, zero or negative balance gives an empty string. A positive value such as
            // 1500 is formatted by MoneyFormatter with the "NT$ " prefix and no suffix.
            belveRenBalance.set((data.BelveRenBalance ?: 0).takeIf { v -> v > 0 }?.let { v ->
                MoneyFormatter.format(v, "NT$ ", "")
            } ?: "")
        }
    }

}
