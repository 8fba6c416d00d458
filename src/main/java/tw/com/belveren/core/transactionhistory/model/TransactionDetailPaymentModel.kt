/*
 * Builds the display state for a payment transaction's detail screen from a server response.
 * setData first lets the base model fill the shared fields. It then copies the amounts, payment
 * type, merchant and remark into observable fields, and draws a barcode bitmap from the trade
 * number. Bonus and feedback values come only from the list entry whose BonusID equals the family
 * bonus ID.
 */
package tw.com.belveren.core.transactionhistory.model

import android.content.Context
import android.graphics.Bitmap

import androidx.databinding.ObservableField

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiPaymentType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Payment
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.QRCodeUtil

class TransactionDetailPaymentModel : TransactionDetailModel() {

    val tradeAmount = MoneyObservableField(true)
    val bonus = ObservableField(0L)
    val bonusDiscountAmount = MoneyObservableField(true)
    val paymentType = ObservableField(R.string.belveren_sdk_string_default)
    val paymentTypeDesc = ObservableField("")
    val payAmount = MoneyObservableField(true)
    val isEscrow = ObservableField(false)
    val merchantName = ObservableField("")
    val feedbackBonus = ObservableField(0)
    val tradeBarcode = ObservableField<Bitmap>()
    val isZeroPayAmountTransaction = ObservableField<Boolean>(false)
    val remark = ObservableField("")

    /**
     * Suspending, so it must be called from a coroutine. A field skipped by a branch keeps its
     * value from an earlier call.
     */
    suspend fun setData(data: ResGetTransactionDetail_Payment, ctx: Context) {
        super.setData(data)
        tradeAmount.set(data.TradeAmount)
        // If the list has entries but none matches the family ID, bonus and bonusDiscountAmount
        // stay unchanged. Only a null or empty list resets bonus to zero.
        if (data.DiscountBonusList?.isNotEmpty() == true) {
            data.DiscountBonusList.find { it.BonusID == ResGetTransactionDetail.BonusId_Family }?.also {
                // Stored negated as a deduction, e.g. Bonus 30 is shown as -30.
                bonus.set(-it.Bonus)
                bonusDiscountAmount.set(it.DiscountAmount)
            }
        } else {
            bonus.set(0L)
        }
        val paymentType = ApiPaymentType.getByType(data.PaymentType)
        this.paymentType.set(paymentType.resIdLabel)
        paymentTypeDesc.set(data.PaymentTypeDesc)
        payAmount.set(data.PayAmount)
        isEscrow.set(data.IsEscrow)
        merchantName.set(data.MerchantName)
        // A non-empty list without a family entry leaves feedbackBonus unchanged.
        if (data.FeedBackList?.isNotEmpty() == true) {
            data.FeedBackList.find { it.BonusID == ResGetTransactionDetail.BonusId_Family }?.also {
                feedbackBonus.set(it.FeedBackBonus)
            }
        } else {
            feedbackBonus.set(0)
        }
        val code = data.PlusTradeNo
        // The size is fixed in dp (248.5 by 54.5) and converted to pixels, so the bitmap has the
        // same physical size at any screen density.
        val barcodeWidth = DeviceDisplayUtil.dp2px(ctx, 248.5f)
        val barcodeHeight = DeviceDisplayUtil.dp2px(ctx, 54.5f)
        val bmp = QRCodeUtil.genBarcode(code, barcodeWidth, barcodeHeight)
        tradeBarcode.set(bmp)
        // Zero-amount payment made at a "全家" merchant
        val isZeroPayAmountTransaction = data.PayAmount == 0 && data.MerchantName.contains("全家")
        this.isZeroPayAmountTransaction.set(isZeroPayAmountTransaction)
        // A null remark becomes an empty string.
        val remark = data.Remark?.takeIf { it.isNotEmpty() } ?: ""
        this.remark.set(remark)
    }
}
