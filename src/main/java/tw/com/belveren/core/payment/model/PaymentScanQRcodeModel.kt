/*
 * Holds the scan payment page's state. PaymentScanQRcodeActivity fills the store fields and
 * PaymentScanQRcodePresenter fills the amounts.
 */
package tw.com.belveren.core.payment.model

import androidx.databinding.ObservableField

/**
 * A payment to a store whose QR code the member scanned: the store, the amount the member enters,
 * what bonus takes off and what is left to pay.
 */
class PaymentScanQRcodeModel {
    val merchantName = ObservableField<String>()
    val merchantBelveRen = ObservableField<String>()
    val cName = ObservableField<String>()
    val belveRenAccount = ObservableField<String>()
    val transferTime = ObservableField<String>()
    val tradeAmount = ObservableField<String>()
    /**
     * Amounts are kept as strings of whole numbers. The presenter reads discountAmt back as an Int
     * when it pays.
     */
    val discountAmt = ObservableField("0")
    val realAmount = ObservableField("0")
    val bonusSwitch = ObservableField(false)
    val isTWQR = ObservableField(false)
    val payID = ObservableField<String>()
    val paymentType = ObservableField(0)
    val bonusID = ObservableField<Long>()
    /**
     * Copied from the store info and sent with the payment request.
     */
    val payToken = ObservableField<String>()
}
