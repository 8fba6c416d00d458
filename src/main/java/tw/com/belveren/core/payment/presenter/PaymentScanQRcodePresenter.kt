/*
 * Computes the scan payment page's amounts and pays. afterAmount parses the field into amount.
 * updateAmounts writes the trade, discount and remaining amounts to the model, counts the bonus
 * discount only while the switch is on, and enables OK only for an amount above 0. pay sends the
 * payment with a progress indicator and, on success, turns the response into a success
 * notification (202) for the result page.
 */
package tw.com.belveren.core.payment.presenter

import android.text.Editable
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqForwardScanQRCode
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResForwardScanQRCode
import tw.com.belveren.core.payment.PaymentScanQRcodeActivity
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.payment.model.PaymentScanQRcodeModel
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.util.launchProgress

/**
 * Keeps the amounts of the scan payment page in step with what the member types, and pays.
 */
class PaymentScanQRcodePresenter(
    private val activity: PaymentScanQRcodeActivity,
    private val model: PaymentScanQRcodeModel,
    private val barCode: String
) {
    /**
     * Changed only through afterAmount.
     */
    var amount = 0
        private set
    /**
     * Set by the activity from the first bonus type offered; 0 when none is offered.
     */
    var discount = 0

    fun afterAmount(editable: Editable?) {
        amount = parseAmount(editable)
        updateAmounts()
    }

    fun updateAmounts() {
        model.tradeAmount.set(amount.toString())
        model.discountAmt.set((if (model.bonusSwitch.get() == true) discount else 0).toString())
        // For example, amount 100 with discount 30 and the switch on gives discount "30" and real
        // "70". With the switch off it gives "0" and "100". A discount of 150 gives real 0.
        model.realAmount.set(realAmount(amount, if (model.bonusSwitch.get() == true) discount else 0).toString())
        activity.setOkEnabled(amount > 0)
    }

    fun pay() {
        MainScope().launchProgress(activity.apiProcess.uiComponent) {
            activity.apiProcess.callApi(activity.apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).forwardScanQRCode(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqForwardScanQRCode, ResForwardScanQRCode>() {
                override fun getResDataClass() = ResForwardScanQRCode::class.java
                // The bonus flag is 1 or 0 from the switch. The discount is read back from the
                // model string, so it is the value updateAmounts last wrote.
                override suspend fun prepareReqData() = ReqForwardScanQRCode(barCode, model.payID.get(),
                    if (model.bonusSwitch.get() == true) 1 else 0, model.bonusID.get(), model.payToken.get(),
                    amount, model.discountAmt.get()?.toIntOrNull())
                override suspend fun onResponseDataSuccess(resDecObj: ResForwardScanQRCode) {
                    // The success payload is built from the response plus the page's own fields.
                    // Model fields that are unset are sent as empty strings.
                    activity.onPaid(PaymentQRResultModel("202", SNtfPaymentSuccess(null, resDecObj.MerchantName,
                        resDecObj.PayTypeInfo, resDecObj.RealAmount, model.belveRenAccount.get() ?: "", resDecObj.RealBonus,
                        model.merchantBelveRen.get() ?: "", resDecObj.TradeAmount, "", resDecObj.TransferTime,
                        resDecObj.DiscountAmt, resDecObj.FeedBackBonus, resDecObj.IsEscrow, resDecObj.BonusID)))
                }
            })
        }
    }

    companion object {
        /** The digits typed, as whole dollars; anything else (or nothing) is 0. */
        fun parseAmount(text: CharSequence?): Int = text?.toString()?.trim()?.toIntOrNull()?.coerceAtLeast(0) ?: 0

        /** What is left to pay after the bonus, never below 0. */
        fun realAmount(tradeAmount: Int, discountAmt: Int): Int = (tradeAmount - discountAmt).coerceAtLeast(0)
    }
}
