/*
 * Holds the payment method sheet's state: observable fields for the current choice and the
 * responses its rows are built from. Check the two lateinit responses with the isInitialized
 * helpers before reading them, because reading either one unset throws. The scan and online order
 * responses are nullable instead.
 */
package tw.com.belveren.core.payment.model

import androidx.databinding.ObservableField
import tw.com.belveren.core.api.res.model.BasePaymentInfoModel
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo

/**
 * State of the payment method sheet: the chosen row and the payment info it was drawn from.
 */
class PaymentMethodSelectModel {
    val BarCode = ObservableField<String>()
    /**
     * Top-up is shown unless a caller turns it off.
     */
    val IsTopupVisible = ObservableField(true)
    val payID = ObservableField<String>()
    val paymentType = ObservableField<Int>()
    val PaymentCode = ObservableField<String>()
    val PaymentCodeName = ObservableField<String>()
    val cardType = ObservableField<String>()
    val bonusID = ObservableField<Long>()

    /** Set when the caller handed over a prebuilt model. */
    lateinit var paymentInfoModel: BasePaymentInfoModel
    lateinit var resGetMemberPaymentInfo: ResGetMemberPaymentInfo
    var resGetForwardScanInfo: ResGetForwardScanInfo? = null
    var resGetOnlineOrderInfo: ResGetOnlineOrderInfo? = null

    fun isPaymentInfoModelInitialized() = this::paymentInfoModel.isInitialized
    fun isResGetMemberPaymentInfoInitialized() = this::resGetMemberPaymentInfo.isInitialized
}
