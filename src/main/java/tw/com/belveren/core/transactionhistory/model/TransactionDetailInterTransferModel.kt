/*
 * Fills bindable fields for an inter-bank transfer detail, for both outgoing and incoming
 * responses. Each setData overload first fills the base fields, then passes the same response
 * fields to setTransferData, so the display is built the same way in either direction. Account
 * names go into confidential fields, while each account info string joins the bank code with a
 * formatted account id.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferIn
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferOut
import tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter

class TransactionDetailInterTransferModel: TransactionDetailModel() {

    // out
    val outAccountName = ConfidentialDataObservableField(8)  // TODO : confirm resIdConfidentialData
    val outAccountInfo = ObservableField("")

    // in
    val inAccountName = ConfidentialDataObservableField(8)  // TODO : confirm resIdConfidentialData
    val inAccountInfo = ObservableField("")

    // common
    val transferAmount = MoneyObservableField(true)
    val remark = ObservableField("")
    val chargeFee = ObservableField<Double>()

    /**
     * Both overloads share this method; it sets the out side, then the in side, then the amount,
     * remark and fee.
     */
    private fun setTransferData(
        transferOutBankCode: String?,
        transferOutAccount: String,
        transferOutAccountName: String?,

        transferInBankCode: String?,
        transferInAccount: String,
        transferInAccountName: String?,

        amount: Int,
        remark: String?,
        chargeFee: Double?
    ) {
        // out
        outAccountName.set(transferOutAccountName)
        val outAccountId = ConfidentialDataFormatter.formatAccountId(transferOutAccount)
        // Puts the bank code in parentheses before the formatted id: for code 812 the text is
        // (812) followed by the id.
        outAccountInfo.set("(%s)%s".format(transferOutBankCode, outAccountId))

        // in
        inAccountName.set(transferInAccountName)
        val inAccountId = ConfidentialDataFormatter.formatAccountId(transferInAccount)
        inAccountInfo.set("(%s)%s".format(transferInBankCode, inAccountId))

        // common
        transferAmount.set(amount)
        // The parameter shadows the field, so this. is needed.
        this.remark.set(remark)
        // A missing fee is shown as 0.0 instead of null.
        this.chargeFee.set(chargeFee ?: 0.0)
    }

    fun setData(data: ResGetTransactionDetail_InterTransferOut) {
        // Fills status, date and trade number before the transfer fields.
        super.setData(data)
        setTransferData(
            data.TransferOutBankCode,
            data.TransferOutAccount,
            data.TransferOutAccountName,

            data.TransferInBankCode,
            data.TransferInAccount,
            data.TransferInAccountName,

            data.TransferAmount,
            data.TransferRemark,
            data.ChargeFee
        )
    }

    /**
     * An incoming transfer carries the same out and in fields, so this body matches the outgoing
     * overload.
     */
    fun setData(data: ResGetTransactionDetail_InterTransferIn) {
        super.setData(data)
        setTransferData(
            data.TransferOutBankCode,
            data.TransferOutAccount,
            data.TransferOutAccountName,

            data.TransferInBankCode,
            data.TransferInAccount,
            data.TransferInAccountName,

            data.TransferAmount,
            data.TransferRemark,
            data.ChargeFee
        )
    }

}
