/*
 * Holds the enlarged payment code and the settings PaymentQRcodePresenter sends when it renews the
 * code.
 */
package tw.com.belveren.core.payment.model

import androidx.databinding.ObservableField

/**
 * The enlarged code: what it pays with and how long it still counts.
 */
class PaymentQRcodeModel {
    val barcode = ObservableField<String>()
    /**
     * Seconds left. The presenter lowers it by one each second and renews the code when it reaches
     * 0.
     */
    val countDownTime = ObservableField(120)
    val paymentType = ObservableField(0)
    val payID = ObservableField<String>()
    val bonusID = ObservableField<Long>()
    /**
     * Sent unchanged in the renew request.
     */
    val bonusSwitch = ObservableField(0)
    val carrierNum = ObservableField<String>()
    /** 101 shows the barcode, 102 the QR code. */
    val requestCode = ObservableField(101)
}
