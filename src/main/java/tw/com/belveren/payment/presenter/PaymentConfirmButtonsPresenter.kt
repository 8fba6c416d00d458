package tw.com.belveren.payment.presenter

/**
 * What the payment-confirm button list hands its taps to (the binding only holds it).
 */
interface PaymentConfirmButtonsPresenter
