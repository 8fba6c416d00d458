/*
 * A Moshi response model that holds, in one flat object, every field any kind of transaction
 * detail can carry, and converts it into typed detail objects. Each conversion method first builds
 * its target through that class's constructor, passing only the fields that kind uses. It then
 * hands the result to the generic `to`, which fills in the shared header fields and the balance.
 * The caller decides which conversion to call, because nothing here checks `TransactionType`. A
 * conversion fails with a NullPointerException when a field it asserts with `!!` is absent.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.util.ArrayList

import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail(
        var PlusTradeNo: String,
        var TransactionType: Int,
        var TransactionTypeName: String,
        var TransactionStatus: Int,
        var TransactionDate: String,
        var TradeAmount: Int?,
        var DiscountBonusList: ArrayList<DiscountBonus>?,
        var PaymentType: Int?,
        var PaymentTypeDesc: String?,
        var PayAmount: Int?,
        var IsEscrow: Boolean?,
        var MerchantName: String?,
        var BranchName: String?,
        var FeedBackList: ArrayList<FeedbackBonus>?,
        var TopUpType: Int?,
        var TopUpAccount: String?,
        var TopUpChannel: String?,
        var TopUpAmount: Int?,
        var IsCancelTopUp: Boolean?,
        var TopUpBarcode: String?,
        var TopUpQRcode: String?,
        var TransferOutBankCode: String?,
        var TransferOutAccount: String?,
        var TransferOutAccountName: String?,
        var TransferInBankCode: String?,
        var TransferInAccount: String?,
        var TransferInAccountName: String?,
        var TransferAmount: Int?,
        var TransferRemark: String?,
        var ChargeFee: Double?,
        var RefundDesc: String?,
        var RefundList: ArrayList<RefundItem>?,
        var WithdrawDate: String?,
        var BelveRenAccount: String?,
        var WithdrawBankCode: String?,
        var WithdrawBankName: String?,
        var WithdrawAccount: String?,
        var WithdrawAmount: Int?,
        var WithdrawHandlingFee: Int?,
        var PaymentHandlingFee: String?,
        var ReceiveAmount: Int?,
        var EscrowStatus: Int?,
        var IsRefund: Boolean?,
        var AppropriationDate: String?,
        var CustomerAccount: String?,
        var CustomerName: String?,
        var TopUpRemark: String?,
        var AgencyPaymentUBN: String?,
        var BelveRenBalance: Int?,
        var AgencyPaymentOrgName: String?,
        var AgencyPaymentAccount: String?,
        var AgencyPaymentAmount: Int?,
        var AgencyPaymentRemark: String?,
        var BelverenBankCode: String?,
        var AvailableBalance: Double?,
        var Remark: String?,
        var PayFeeRemark: String?
) : BaseResponse() {

    // These are plain `val`s of type Long. Kotlin will not compile `==` between a Long and an Int,
    // so code comparing them with an Int id has to convert one side first.
    companion object {
        val BonusId_Family = 1L
        val BonusId_EPayment = 2L
    }

    // Copies the fields shared by every transaction kind into the given detail object
    fun <T : ResGetTransactionDetail_Base> to(detail: T): T {
        // This mutates and returns the same object passed in. BelveRenBalance is copied as is, so
        // it may be null on any kind.
        detail.PlusTradeNo = this.PlusTradeNo
        detail.TransactionType = this.TransactionType
        detail.TransactionTypeName = this.TransactionTypeName
        detail.TransactionStatus = this.TransactionStatus
        detail.TransactionDate = this.TransactionDate
        detail.BelveRenBalance = this.BelveRenBalance
        return detail
    }

    // Keeps only the header fields and the balance copied by `to`. Every kind-specific field is
    // dropped.
    fun toBase() = to(ResGetTransactionDetail_Base())

    // Eight fields are asserted non-null, so a response missing any of them throws here. `Remark`
    // stays nullable, and `BranchName` is not carried over.
    fun toPayment() = to(ResGetTransactionDetail_Payment(
            TradeAmount = this.TradeAmount!!,
            DiscountBonusList = this.DiscountBonusList!!,
            PaymentType = this.PaymentType!!,
            PaymentTypeDesc = this.PaymentTypeDesc!!,
            PayAmount = this.PayAmount!!,
            IsEscrow = this.IsEscrow!!,
            MerchantName = this.MerchantName!!,
            FeedBackList = this.FeedBackList!!,
            Remark = this.Remark
    ))

    // Compared with `toPayment`, this drops `IsEscrow` and `FeedBackList` and requires
    // `RefundList`. It also passes `RefundDesc` and `PayFeeRemark` through as nullable. The
    // target's parameter for the latter is spelled `payFeeRemark`, in lower camel case.
    fun toRefund() = to(ResGetTransactionDetail_Refund(
            TradeAmount = this.TradeAmount!!,
            DiscountBonusList = this.DiscountBonusList!!,
            PaymentType = this.PaymentType!!,
            PaymentTypeDesc = this.PaymentTypeDesc!!,
            PayAmount = this.PayAmount!!,
            MerchantName = this.MerchantName!!,
            RefundDesc = this.RefundDesc,
            RefundList = this.RefundList!!,
            payFeeRemark = this.PayFeeRemark
    ))

    // The arguments match `toRefund` exactly, except that `PayFeeRemark` is not passed.
    fun toCancel() = to(ResGetTransactionDetail_Cancel(
            TradeAmount = this.TradeAmount!!,
            DiscountBonusList = this.DiscountBonusList!!,
            PaymentType = this.PaymentType!!,
            PaymentTypeDesc = this.PaymentTypeDesc!!,
            PayAmount = this.PayAmount!!,
            MerchantName = this.MerchantName!!,
            RefundDesc = this.RefundDesc,
            RefundList = this.RefundList!!
    ))

    // Only `TopUpType`, `TopUpAmount` and `IsCancelTopUp` are required. Account, channel, barcode,
    // QR code and remark may all be null.
    fun toTopUp() = to(ResGetTransactionDetail_TopUp(
            TopUpType = this.TopUpType!!,
            TopUpAccount = this.TopUpAccount,
            TopUpChannel = this.TopUpChannel,
            TopUpAmount = this.TopUpAmount!!,
            IsCancelTopUp = this.IsCancelTopUp!!,
            TopUpBarcode = this.TopUpBarcode,
            TopUpQRcode = this.TopUpQRcode,
            TopUpRemark = this.TopUpRemark
    ))

    // Both transfer conversions pass identical arguments and differ only in the target class. The
    // accounts, account names and amount must be present. The bank codes, remark and `ChargeFee`
    // may be null.
    fun toInterTransferOut() = to(ResGetTransactionDetail_InterTransferOut(
            TransferOutBankCode = this.TransferOutBankCode,
            TransferOutAccount = this.TransferOutAccount!!,
            TransferOutAccountName = this.TransferOutAccountName!!,
            TransferInBankCode = this.TransferInBankCode,
            TransferInAccount = this.TransferInAccount!!,
            TransferInAccountName = this.TransferInAccountName!!,
            TransferAmount = this.TransferAmount!!,
            TransferRemark = this.TransferRemark,
            ChargeFee = this.ChargeFee
    ))

    // Apart from the target class, the field handling is the same as `toInterTransferOut`.
    fun toInterTransferIn() = to(ResGetTransactionDetail_InterTransferIn(
            TransferOutBankCode = this.TransferOutBankCode,
            TransferOutAccount = this.TransferOutAccount!!,
            TransferOutAccountName = this.TransferOutAccountName!!,
            TransferInBankCode = this.TransferInBankCode,
            TransferInAccount = this.TransferInAccount!!,
            TransferInAccountName = this.TransferInAccountName!!,
            TransferAmount = this.TransferAmount!!,
            TransferRemark = this.TransferRemark,
            ChargeFee = this.ChargeFee
    ))

    // A missing handling fee becomes 0 instead of throwing. For example, a response with
    // `WithdrawAmount` 500 and no `WithdrawHandlingFee` yields a fee of 0, while a missing
    // `WithdrawAmount` throws. The date, bank code and bank name may stay null.
    fun toWithdrawal() = to(ResGetTransactionDetail_Withdrawal(
            WithdrawDate = this.WithdrawDate,
            BelveRenAccount = this.BelveRenAccount!!,
            WithdrawBankCode = this.WithdrawBankCode,
            WithdrawBankName = this.WithdrawBankName,
            WithdrawAccount = this.WithdrawAccount!!,
            WithdrawAmount = this.WithdrawAmount!!,
            WithdrawHandlingFee = this.WithdrawHandlingFee ?: 0
    ))

    // `PaymentHandlingFee` and `AppropriationDate` fall back to an empty string when absent. The
    // other eight fields, including `CustomerAccount`, `CustomerName` and `RefundList`, must be
    // present or the call throws.
    fun toReceive() = to(ResGetTransactionDetail_Receive(
            TradeAmount = this.TradeAmount!!,
            DiscountBonusList = this.DiscountBonusList!!,
            PaymentType = this.PaymentType!!,
            PaymentTypeDesc = this.PaymentTypeDesc!!,
            PaymentHandlingFee = this.PaymentHandlingFee ?: "",
            ReceiveAmount = this.ReceiveAmount!!,
            EscrowStatus = this.EscrowStatus!!,
            IsRefund = this.IsRefund!!,
            AppropriationDate = this.AppropriationDate ?: "",
            CustomerAccount = this.CustomerAccount!!,
            CustomerName = this.CustomerName!!,
            RefundList = this.RefundList!!
    ))

    // The incoming account, its name and `AgencyPaymentAmount` are required. The agency tax
    // number, remark, account and organisation name may be null.
    fun toSalary() = to(ResGetTransactionDetail_Salary(
            TransferInAccount = this.TransferInAccount!!,
            TransferInAccountName = this.TransferInAccountName!!,
            AgencyPaymentUBN = this.AgencyPaymentUBN,
            AgencyPaymentAmount = this.AgencyPaymentAmount!!,
            AgencyPaymentRemark = this.AgencyPaymentRemark,
            AgencyPaymentAccount = this.AgencyPaymentAccount,
            AgencyPaymentOrgName = this.AgencyPaymentOrgName
    ))

    // Unlike `toPayment`, which shares most of these fields, this asserts nothing. Every field
    // passes through as is, so missing values reach the target as null rather than throwing here.
    fun toPayFee() = to(ResGetTransactionDetail_PayFee(
            TradeAmount = this.TradeAmount,
            DiscountBonusList = this.DiscountBonusList,
            PaymentType = this.PaymentType,
            PaymentTypeDesc = this.PaymentTypeDesc,
            PayAmount = this.PayAmount,
            IsEscrow = this.IsEscrow,
            MerchantName = this.MerchantName,
            FeedBackList = this.FeedBackList,
            Remark = this.Remark,
            PayFeeRemark = this.PayFeeRemark
    ))

}
