/*
 * Runs the amount entry page for a store reached by scanning its QR code. startActivity opens it
 * for result, passing the scanned text and the store info the server returned. onCreate wires the
 * presenter and fills the model from that info. The bonus switch and the amount field drive
 * PaymentScanQRcodePresenter.updateAmounts, which recomputes the totals and enables OK only for an
 * amount above 0. OK first registers the payment as the action to run after the security check and
 * then launches the check. A successful payment opens PaymentResultActivity, sets RESULT_OK and
 * finishes.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.BasePaymentInfoModel
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.ScanPaymentQrcodePageActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentScanQrcodeBinding
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.payment.model.PaymentScanQRcodeModel
import tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType

/**
 * 掃碼付款-輸入金額: pays a store whose QR code the member scanned. The member enters the amount, may
 * spend bonus points and pick the payment method, confirms with the security check and pays.
 */
class PaymentScanQRcodeActivity : BaseActivity() {

    companion object {
        private const val BAR_CODE = "BAR_CODE"
        private const val SCAN_INFO = "SCAN_INFO"

        /**
         * Started from the fragment's activity, so the result goes to that activity's
         * onActivityResult under FINISHME_SACNQRCODEACTIVITY, not to the fragment.
         */
        fun startActivity(fragment: Fragment, barCode: String, info: ResGetForwardScanInfo) {
            val activity = fragment.requireActivity()
            activity.startActivityForResult(Intent(activity, PaymentScanQRcodeActivity::class.java)
                .putExtra(BAR_CODE, barCode).putExtra(SCAN_INFO, info),
                ScanPaymentQrcodePageActivity.FINISHME_SACNQRCODEACTIVITY)
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentScanQrcodeBinding
    val mModel = PaymentScanQRcodeModel()
    lateinit var mPresenter: PaymentScanQRcodePresenter
    private lateinit var barCode: String
    /**
     * Exposes the base activity's network process so the presenter can run the payment call and
     * its progress UI.
     */
    val apiProcess: NetworkApiProcess get() = networkApiProcess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_scan_qrcode)
        initAppBar()
        // A missing extra becomes an empty string, which is still sent with the payment request.
        barCode = intent.getStringExtra(BAR_CODE) ?: ""
        // The presenter must exist before setScanInfo runs, because setScanInfo sets its discount
        // and may call afterAmount.
        mPresenter = PaymentScanQRcodePresenter(this, mModel, barCode)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        (intent.getSerializableExtra(SCAN_INFO) as ResGetForwardScanInfo?)?.let { setScanInfo(it) }
        mBinding.selectPaymentmethod.noDoubleClick {
            // Passes the current choice, or 0 and an empty id when none is set. The answer comes
            // back in onActivityResult under PAYMENT_SELECT_REQUESTCODE.
            PaymentMethodSelectActivity.startActivityResult(this, barCode,
                PaymentMethodSelectActivity.Companion.QRCodeType.FORWARDSACN, mModel.paymentType.get() ?: 0, mModel.payID.get() ?: "")
        }
        mBinding.bonusSwitch.setOnCheckedChangeListener { _, isChecked ->
            mModel.bonusSwitch.set(isChecked)
            mPresenter.updateAmounts()
        }
        mBinding.btnOk.noDoubleClick {
            // The payment is registered as the action to run after the security check, and only
            // then is the check launched.
            setAfterSecurityCheckToDo { mPresenter.pay() }
            VerifySecurityActivity.launchActivityForResult(null, activityResultLauncher, VerifySecurityType.Common, null, this)
        }
        // Starts the totals at 0 with OK disabled, unless setScanInfo has already filled in a
        // fixed amount, which is recomputed unchanged.
        mPresenter.updateAmounts()
    }

    private fun setScanInfo(info: ResGetForwardScanInfo) {
        mModel.merchantName.set(info.MerchantName)
        mModel.merchantBelveRen.set(info.MerchantBelveRen)
        // Null counts as false here, and the same holds for IsEscrow below.
        mModel.isTWQR.set(info.IsTWQR == true)
        mModel.payToken.set(info.PayToken)
        mBinding.EscrowUI.visibility = if (info.IsEscrow == true) View.VISIBLE else View.GONE
        // Only the first bonus type offered is used. With none, the switch row is hidden and the
        // discount is 0.
        val bonus = info.BonusTypeList.firstOrNull()
        mModel.bonusID.set(bonus?.BonusID)
        mPresenter.discount = bonus?.BonusAmount ?: 0
        mBinding.switchUI.visibility = if (bonus != null) View.VISIBLE else View.GONE
        // The switch is shown but stays disabled unless BonusStatus is 1, the same rule
        // BonusShowState uses.
        mBinding.bonusSwitch.isEnabled = bonus?.BonusStatus == 1
        mBinding.SwitchMsg.text = bonus?.SwitchMsg
        // The server's default method becomes the first choice. Without a default, the method is
        // looked up with an empty id.
        info.DefaultPayInfo?.let { mModel.payID.set(it.PayID); mModel.paymentType.set(it.PaymentType) }
        showPaymentMethod(info)
        // A code that carries its amount is paid as it is.
        if (info.TradeAmount > 0) {
            // For example, TradeAmount 350 puts "350" in the field and afterAmount sets amount to
            // 350. The field is then locked so the amount cannot change.
            mBinding.edtAmount.setText(info.TradeAmount.toString())
            mPresenter.afterAmount(mBinding.edtAmount.text)
            mBinding.edtAmount.isEnabled = false
        }
    }

    private fun showPaymentMethod(info: BasePaymentInfoModel) {
        // Leaves the row unchanged when no method matches the id.
        info.getPaymentMethodModelByPayID(this, mModel.payID.get() ?: "")?.let {
            mBinding.txtPaymentCodeName.text = it.name
            mBinding.txtPaymentCode.text = it.desc
            mBinding.imgCode.setImageResource(it.iconResId)
        }
    }

    fun setOkEnabled(isEnabled: Boolean) {
        mBinding.btnOk.isEnabled = isEnabled
    }

    fun onPaid(result: PaymentQRResultModel) {
        PaymentResultActivity.onStartActivity(this, result)
        // RESULT_OK goes back to the activity that started this page for result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancellations and other request codes are ignored. A chosen id and type replace the
        // current choice even when the info extra is missing.
        if (requestCode == PaymentMethodSelectActivity.PAYMENT_SELECT_REQUESTCODE && resultCode == RESULT_OK && data != null) {
            mModel.payID.set(data.getStringExtra(PaymentMethodSelectActivity.PAYID))
            mModel.paymentType.set(data.getIntExtra(PaymentMethodSelectActivity.PAYMENTTYPE, 0))
            (data.getSerializableExtra(PaymentMethodSelectActivity.RES_PAYMENT_INFO) as? BasePaymentInfoModel)?.let { showPaymentMethod(it) }
        }
    }
}
