/*
 * Shows a payment code full-screen, either as a QR code or as a barcode, with a countdown on the
 * close button. The caller passes every payment detail through extras, and onCreate copies them
 * into a PaymentQRcodeModel. That model is shared by the layout and by a PaymentQRcodePresenter
 * holding this activity; the presenter's countdown starts last in onCreate. While resumed, the
 * screen stays on and listens for socket payment notifications. Closing without paying returns
 * RESULT_CANCELED with the current code and the seconds left, which the caller reads back.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentBigQrcodeBinding
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.payment.model.PaymentQRcodeModel
import tw.com.belveren.core.payment.presenter.PaymentQRcodePresenter
import tw.com.belveren.core.socket.SocketNotification
import tw.com.belveren.core.socket.SocketNotificationDispatcher
import tw.com.belveren.core.socket.notification.field.BaseNotification
import tw.com.belveren.core.socket.notification.model.SNtfBase
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.observable.SimpleObserver

/**
 * 放大條碼: the payment code drawn large. Closing it hands the (possibly renewed) code back; a payment
 * made with it closes it with RESULT_OK after opening the outcome.
 */
class PaymentBigQRcodeActivity : BaseActivity() {

    companion object {
        /**
         * Fallback countdown, in seconds, used when the caller passes no COUNTDOWNTIME.
         */
        const val CODE_LIFETIME_SECONDS = 120
        /**
         * BIGQRCODE and COUNTDOWNTIME are public because finishWithCode's result intent reuses
         * them as keys for the caller to read.
         */
        const val BIGQRCODE = "BIGQRCODE"
        const val COUNTDOWNTIME = "COUNTDOWNTIME"
        private const val PAYMENT_TYPE = "PAYMENT_TYPE"
        private const val PAYID = "PAYID"
        private const val BONUSID = "BONUSID"
        private const val BONUS_SWITCH = "BONUS_SWITCH"
        private const val CARRIER = "CARRIER"
        private const val REQUEST_CODE = "REQUEST_CODE"

        fun onStartActivity(
            activity: Activity, paymentType: Int, payID: String, bonusID: Long?, bonusSwitch: Int,
            requestCode: Int, code: String, countDownTime: Int, carrier: String?
        ) {
            val intent = Intent(activity, PaymentBigQRcodeActivity::class.java)
                .putExtra(PAYMENT_TYPE, paymentType).putExtra(PAYID, payID).putExtra(BONUSID, bonusID)
                .putExtra(BONUS_SWITCH, bonusSwitch).putExtra(BIGQRCODE, code)
                .putExtra(COUNTDOWNTIME, countDownTime).putExtra(CARRIER, carrier)
                .putExtra(REQUEST_CODE, requestCode)
            // The request code travels twice: as the result request code, and in the extras, where
            // showCode reads it to pick QR or barcode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentBigQrcodeBinding
    private val mModel = PaymentQRcodeModel()
    private lateinit var mPresenter: PaymentQRcodePresenter

    /**
     * Added in onResume and removed in onPause, so it only sees notifications that arrive while
     * this screen is in front.
     */
    private val notificationObserver = object : SimpleObserver<BaseNotification<SNtfBase>>() {
        override fun onNotify(data: BaseNotification<SNtfBase>) {
            when (data.actionID) {
                SocketNotification.ConfirmPayment.actionID ->
                    PaymentConfirmActivity.onStartActivity(this@PaymentBigQRcodeActivity, PaymentQRResultModel(data.actionID, data.dataObj))
                SocketNotification.PaymentSuccess.actionID, SocketNotification.PaymentFail.actionID ->
                    PaymentResultActivity.onStartActivity(this@PaymentBigQRcodeActivity, PaymentQRResultModel(data.actionID, data.dataObj))
                else -> return
            }
            // Reached only for the confirm, success and fail actions; any other action returns
            // early and leaves the screen open.
            mPresenter.stopCountDown()
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_big_qrcode)
        initAppBar()
        mModel.apply {
            paymentType.set(intent.getIntExtra(PAYMENT_TYPE, 0))
            payID.set(intent.getStringExtra(PAYID))
            // The caller puts a nullable Long, so it is read back as Serializable; a missing extra
            // gives null.
            bonusID.set(intent.getSerializableExtra(BONUSID) as Long?)
            bonusSwitch.set(intent.getIntExtra(BONUS_SWITCH, 0))
            carrierNum.set(intent.getStringExtra(CARRIER))
            barcode.set(intent.getStringExtra(BIGQRCODE))
            countDownTime.set(intent.getIntExtra(COUNTDOWNTIME, CODE_LIFETIME_SECONDS))
            // 101 is the default, so a missing REQUEST_CODE shows the barcode.
            requestCode.set(intent.getIntExtra(REQUEST_CODE, 101))
        }
        mPresenter = PaymentQRcodePresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // The close tap goes through the presenter rather than calling finishWithCode directly.
        mBinding.btnClose.noDoubleClick { mPresenter.onClose() }
        showCode()
        mPresenter.startCountDown()
    }

    /** Request 102 asked for the QR code, any other for the barcode. */
    fun showCode() {
        val isQRCode = mModel.requestCode.get() == 102
        mBinding.qrcodeLayout.visibility = if (isQRCode) View.VISIBLE else View.GONE
        mBinding.barcodeLayout.visibility = if (isQRCode) View.GONE else View.VISIBLE
        val code = mModel.barcode.get()
        if (isQRCode) ViewBindingAdapter.setQRCode(mBinding.barcode, code) else ViewBindingAdapter.setBarcode(mBinding.barcode, code)
        // The same code text is printed under the image in both modes.
        mBinding.txtBarcode.text = code
    }

    fun showCountDown(secondsLeft: Int) {
        // Minutes and seconds are split for the format string; for example, 125 seconds gives 2
        // and 5.
        mBinding.btnClose.text = getString(R.string.belveren_sdk_payment_big_code_close, secondsLeft / 60, secondsLeft % 60)
    }

    fun finishWithCode() {
        mPresenter.stopCountDown()
        // The code and the remaining seconds held on the model are returned, so the caller can
        // keep showing the same code.
        setResult(RESULT_CANCELED, Intent().putExtra(BIGQRCODE, mModel.barcode.get())
            .putExtra(COUNTDOWNTIME, mModel.countDownTime.get()))
        finish()
    }

    /**
     * Back behaves like closing, handing the code back instead of a bare cancel.
     */
    override fun onBackPressed() = finishWithCode()

    override fun onResume() {
        super.onResume()
        DeviceDisplayUtil.setKeepOnScreen(this, true)
        // The screen is kept on only while resumed, matched by the calls in onPause.
        SocketNotificationDispatcher.subject.add(notificationObserver)
    }

    override fun onPause() {
        super.onPause()
        DeviceDisplayUtil.setKeepOnScreen(this, false)
        SocketNotificationDispatcher.subject.remove(notificationObserver)
    }
}
