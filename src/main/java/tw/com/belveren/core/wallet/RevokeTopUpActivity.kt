/*
 * Shows a stored top-up's channel, date, amount and its code as a QR image, then waits for the
 * till's verdict. The caller opens the screen through startActivityForResult with the top-up as a
 * Serializable extra, and onCreate reads that extra back into the binding. While the screen is
 * resumed, notificationObserver sits on SocketNotificationDispatcher.subject. A success
 * notification ends the screen with RESULT_OK. A refusal shows an alert whose button closes the
 * screen without setting a result, so the caller sees RESULT_CANCELED.
 */
package tw.com.belveren.core.wallet

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkCancelStoredQrCodeBinding
import tw.com.belveren.core.socket.SocketNotification
import tw.com.belveren.core.socket.SocketNotificationDispatcher
import tw.com.belveren.core.socket.notification.field.BaseNotification
import tw.com.belveren.core.socket.notification.model.SNtfBase
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.observable.SimpleObserver

/**
 * 取消儲值: the code the store's till scans to take back a cash top-up; the till's answer comes as a
 * socket notification (401 taken back, 402 refused).
 */
class RevokeTopUpActivity : BaseActivity() {

    companion object {
        private const val TOP_UP = "TOP_UP"

        /**
         * The result comes back to this fragment's onActivityResult under requestCode, and the
         * top-up travels as a Serializable extra keyed by TOP_UP.
         */
        fun startActivityForResult(fragment: Fragment, requestCode: Int, data: ResGetTransactionDetail_TopUp) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), RevokeTopUpActivity::class.java)
                .putExtra(TOP_UP, data), requestCode)
        }
    }

    lateinit var mBinding: BelverenSdkCancelStoredQrCodeBinding

    private val notificationObserver = object : SimpleObserver<BaseNotification<SNtfBase>>() {
        override fun onNotify(data: BaseNotification<SNtfBase>) {
            when (data.actionID) {
                SocketNotification.RevokeTopUpSuccess.actionID -> {
                    setResult(RESULT_OK)
                    finish()
                }
                SocketNotification.RevokeTopUpFail.actionID -> AlertUtil.show(this@RevokeTopUpActivity,
                    getString(R.string.belveren_sdk_default_alert_title), getString(R.string.belveren_sdk_transaction_status_top_up_fail),
                    { _, _ -> finish() }, getString(R.string.belveren_sdk_default_alert_btn_determine))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_cancel_stored_qr_code)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_default_alert_title), true)
        // With no extra, onCreate returns here after the layout and title are set, so the fields
        // stay empty; the observer still registers in onResume.
        val topUp = intent.getSerializableExtra(TOP_UP) as ResGetTransactionDetail_TopUp? ?: return
        mBinding.TopUpChannel.text = topUp.TopUpChannel
        // If reading TransactionDate throws, runCatching turns it into null and the date view is
        // left blank, so the screen does not crash.
        mBinding.TransactionDate.text = runCatching { topUp.TransactionDate }.getOrNull()
        mBinding.txtAmount.text = getString(R.string.belveren_sdk_default_amount_nt) + AmountUtil.addComma(topUp.TopUpAmount)
        // The QR payload wins; the bar-code value is drawn only when TopUpQRcode is null.
        ViewBindingAdapter.setQRCode(mBinding.qrcode, topUp.TopUpQRcode ?: topUp.TopUpBarcode)
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered only between onResume and onPause. The screen therefore
        // reacts to the till only while it is in the foreground, and the shared subject drops its
        // reference to this activity when the screen leaves.
        SocketNotificationDispatcher.subject.add(notificationObserver)
    }

    override fun onPause() {
        super.onPause()
        SocketNotificationDispatcher.subject.remove(notificationObserver)
    }
}
