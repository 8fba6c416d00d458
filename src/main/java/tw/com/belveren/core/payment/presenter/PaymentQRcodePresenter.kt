/*
 * Keeps the enlarged code valid. startCountDown lowers model.countDownTime once a second, and when
 * it reaches 0, createBarcode asks the server for a new code with the same payment type, method,
 * bonus and carrier. On success the new code and a full lifetime are written to the model and
 * shown, and the countdown starts again. This loop runs until stopCountDown cancels both jobs;
 * each job runs in its own MainScope, so only those cancels stop it.
 */
package tw.com.belveren.core.payment.presenter

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqCreateBarcode
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCreateBarcode
import tw.com.belveren.core.payment.PaymentBigQRcodeActivity
import tw.com.belveren.core.payment.model.PaymentQRcodeModel

/**
 * Counts the enlarged code down and renews it with the same payment settings when it runs out.
 */
class PaymentQRcodePresenter(
    private val activity: PaymentBigQRcodeActivity,
    private val model: PaymentQRcodeModel
) {
    private val apiProcess = NetworkApiProcess(activity)
    private var countDownJob: Job? = null
    private var barcodeJob: Job? = null

    fun startCountDown() {
        // Cancelling first keeps a single ticker, so a restart never doubles the speed.
        countDownJob?.cancel()
        countDownJob = MainScope().launch {
            // For example, from 3 it shows 3, 2 and 1 one second apart, then reaches 0 and renews.
            // Starting at 0 renews at once.
            while ((model.countDownTime.get() ?: 0) > 0) {
                activity.showCountDown(model.countDownTime.get() ?: 0)
                delay(1000)
                model.countDownTime.set((model.countDownTime.get() ?: 0) - 1)
            }
            createBarcode()
        }
    }

    fun stopCountDown() {
        countDownJob?.cancel()
        barcodeJob?.cancel()
    }

    fun createBarcode() {
        barcodeJob = MainScope().launch {
            apiProcess.callApi(apiProcess.init(), CreateBarcodeApiCall(), object : CommonApiCallback<ReqCreateBarcode, ResCreateBarcode>() {
                override fun getResDataClass() = ResCreateBarcode::class.java
                // The model is read when the request is built, so the request uses the settings in
                // force at renewal time.
                override suspend fun prepareReqData() = ReqCreateBarcode(model.paymentType.get() ?: 0,
                    model.payID.get() ?: "", model.bonusID.get(), model.bonusSwitch.get() ?: 0, model.carrierNum.get())
                override suspend fun onResponseDataSuccess(resDecObj: ResCreateBarcode) {
                    model.barcode.set(resDecObj.Barcode)
                    // The timer must be reset before startCountDown; otherwise the loop would find
                    // 0 and renew again at once.
                    model.countDownTime.set(PaymentBigQRcodeActivity.CODE_LIFETIME_SECONDS)
                    activity.showCode()
                    startCountDown()
                }
            })
        }
    }

    fun onClose() = activity.finishWithCode()

    class CreateBarcodeApiCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> =
            apiServiceGetter.getPayment(ctx).createBarcode(reqParams.data, reqHeaders)
    }
}
