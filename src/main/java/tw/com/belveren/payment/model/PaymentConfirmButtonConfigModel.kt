package tw.com.belveren.payment.model

import androidx.databinding.ObservableField

/**
 * One button of the payment-confirm button list: its label.
 */
class PaymentConfirmButtonConfigModel {
    val buttonName = ObservableField<String>()
}
