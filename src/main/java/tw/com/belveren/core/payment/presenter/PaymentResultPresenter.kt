/*
 * Handles the result page's OK: returns RESULT_OK to whatever started the page and closes it.
 */
package tw.com.belveren.core.payment.presenter

import tw.com.belveren.core.payment.PaymentResultActivity
import tw.com.belveren.core.payment.model.PaymentResultModel

/**
 * Fills the result page from the payment notification.
 */
class PaymentResultPresenter(
    private val activity: PaymentResultActivity,
    private val model: PaymentResultModel
) {
    /**
     * Also used for the back key.
     */
    fun onClickOk() {
        activity.setResult(android.app.Activity.RESULT_OK)
        activity.finish()
    }
}
