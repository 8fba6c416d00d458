package tw.com.belveren.core.payment.presenter

import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.payment.model.PaymentMethodSelectModel

/**
 * Bound to the payment method sheet; the sheet's rows are wired by the activity itself.
 */
class PaymentMethodSelectPresenter(
    val activity: PaymentMethodSelectActivity,
    val model: PaymentMethodSelectModel
)
