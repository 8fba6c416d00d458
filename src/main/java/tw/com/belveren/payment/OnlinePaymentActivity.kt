/*
 * Loads an online order by its code, lets the user choose a payment method and a bonus, and pays
 * after a security check. onCreate copies the launch extras into OnlinePaymentModel, wires the
 * views and asks OnlinePaymentPresenter for the order. The presenter fills the model and calls
 * back showOrder; pay ends in onPaid or onPayFailed; the method picker answers through
 * onActivityResult. The activity and presenter share the one model the layout is bound to, and
 * every exit through finishMe returns ONLINE_PAYMENT_BTN with a button value.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.BasePaymentInfoModel
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityOnlinePaymentBinding
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.payment.PaymentResultActivity
import tw.com.belveren.core.payment.model.BonusShowState
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.payment.model.OnlinePaymentModel
import tw.com.belveren.payment.presenter.OnlinePaymentPresenter

/**
 * 線上付款: pays an online order by its code (from the host's goToPaymentConfirm, a scanned code or a
 * web page). The outcome goes back as 111 paid, 112 cancelled or 113 failed, with ONLINE_PAYMENT_BTN.
 */
class OnlinePaymentActivity : BaseActivity() {

    companion object {
        const val BAR_CODE = "BAR_CODE"
        const val ADDITIONAL_BUTTON_TITLE = "ADDITIONAL_BUTTON_TITLE"
        const val OK_BUTTON_TITLE = "OK_BUTTON_TITLE"
        const val REQUEST_CODE_ONLINE_PAYMENT = 2001

        /**
         * A null barCode is stored as an empty string, so the BAR_CODE extra is always present.
         */
        private fun newIntent(context: Activity, barCode: String?, additionalButtonTitle: String, okButtonTitle: String) =
            Intent(context, OnlinePaymentActivity::class.java).putExtra(BAR_CODE, barCode ?: "")
                .putExtra(ADDITIONAL_BUTTON_TITLE, additionalButtonTitle).putExtra(OK_BUTTON_TITLE, okButtonTitle)

        /**
         * When the screen is opened this way, no result reaches the caller; the result codes
         * matter only for the ForResult entry points.
         */
        fun startActivity(activity: Activity, barCode: String, additionalButtonTitle: String, okButtonTitle: String) {
            activity.startActivity(newIntent(activity, barCode, additionalButtonTitle, okButtonTitle))
        }

        fun startActivityForResult(activity: Activity, requestCode: Int, barCode: String, additionalButtonTitle: String, okButtonTitle: String) {
            activity.startActivityForResult(newIntent(activity, barCode, additionalButtonTitle, okButtonTitle), requestCode)
        }

        /** From a web page: one button, which only closes. */
        fun startActivityWithOneDetermineBtn(activity: Activity, barCode: String?) {
            activity.startActivity(newIntent(activity, barCode, "", activity.getString(R.string.belveren_sdk_default_alert_btn_determine)))
        }

        fun startActivity(fragment: Fragment, barCode: String) {
            val activity = fragment.requireActivity()
            // The request is made on the fragment's activity, so the result reaches that
            // activity's onActivityResult, not the fragment's.
            activity.startActivityForResult(newIntent(activity, barCode, "", activity.getString(R.string.belveren_sdk_default_alert_btn_determine)),
                REQUEST_CODE_ONLINE_PAYMENT)
        }
    }

    lateinit var mBinding: BelverenSdkActivityOnlinePaymentBinding
    /**
     * The model is created with the activity, before onCreate, so the presenter and the binding
     * receive the same instance.
     */
    val mModel = OnlinePaymentModel()
    lateinit var mPresenter: OnlinePaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_online_payment)
        initAppBar()
        mPresenter = OnlinePaymentPresenter(this, mModel, networkApiProcess)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // If no BAR_CODE extra is present this stores null, which the presenter turns into an
        // empty code.
        mModel.BarCode.set(intent.getStringExtra(BAR_CODE))
        mModel.ONLINE_PAYMENT_BTN.set(intent.getStringExtra(OK_BUTTON_TITLE))
        mBinding.btnOk.text = intent.getStringExtra(OK_BUTTON_TITLE)
        // HIDE removes the bonus row. Any other state shows the row, and only ENABLE lets the
        // switch be toggled.
        mModel.bonusShowState.observe(this) {
            mBinding.switchUI.visibility = if (it == BonusShowState.HIDE) View.GONE else View.VISIBLE
            mBinding.bonusSwitch.isEnabled = it == BonusShowState.ENABLE
        }
        mBinding.bonusSwitch.setOnCheckedChangeListener { _, isChecked ->
            mModel.BonusSwitch.set(isChecked)
            // Each toggle recomputes the discount and the payable amount at once, so the discount
            // that pay sends matches the switch.
            mPresenter.updateAmounts()
        }
        mBinding.selectPaymentmethod.noDoubleClick {
            // Before the order loads, the payment type and id fall back to 0 and an empty string.
            PaymentMethodSelectActivity.startActivityResult(this, mModel.BarCode.get() ?: "",
                PaymentMethodSelectActivity.Companion.QRCodeType.ONLINE, mModel.PaymentType.get() ?: 0, mModel.payID.get() ?: "")
        }
        mBinding.btnOk.noDoubleClick {
            // The pay action is registered before the check is launched, so it is already in place
            // when the check's result comes back.
            setAfterSecurityCheckToDo { mPresenter.pay() }
            VerifySecurityActivity.launchActivityForResult(null, activityResultLauncher, VerifySecurityType.Common, null, this)
        }
        // The order is loaded last, after the observer and listeners exist, so the state the
        // presenter sets reaches views that are already wired.
        mPresenter.getOnlineOrderInfo()
    }

    fun showOrder(order: BasePaymentInfoModel) {
        // Escrow is read from the order held in the model, not from the argument; the row shows
        // only when IsEscrow is true, and null hides it.
        mBinding.EscrowUI.visibility = if (mModel.ResGetOnlineOrderInfo.IsEscrow == true) View.VISIBLE else View.GONE
        // If no method matches the current payID, the payment row keeps what it showed before.
        order.getPaymentMethodModelByPayID(this, mModel.payID.get() ?: "")?.let {
            mBinding.txtPaymentCodeName.text = it.name
            mBinding.txtPaymentCode.text = it.desc
            mBinding.imgCode.setImageResource(it.iconResId)
        }
    }

    fun onPaid(res: ResOnlineOrder) {
        // Missing amounts become 0 and missing texts become empty strings; the merchant account
        // comes from the model, not from the response.
        PaymentResultActivity.onStartActivity(this, PaymentQRResultModel("202", SNtfPaymentSuccess(null, res.MerchantName,
            res.PayTypeInfo ?: "", res.RealAmount ?: 0, "", res.RealBonus, mModel.MerchantBelveRen.get() ?: "",
            res.TradeAmount ?: 0, "", res.TransferTime ?: "", res.DiscountAmt ?: 0, res.FeedBackBonus ?: 0, res.IsEscrow, res.BonusID)))
        finishMe(BelveRenManager.ONLINE_PAYMENT_SUCCESS_INT, BelveRenManager.ONLINE_PAYMENT_RIGHT_BTN_VALUE)
    }

    fun onPayFailed() {
        // The screen stays open; leaving it later by back replaces this code with the cancel code.
        setResult(BelveRenManager.ONLINE_PAYMENT_FAIL_INT)
    }

    private fun finishMe(resultCode: Int, button: String) {
        // The result intent holds only the button value; the caller learns the outcome from
        // resultCode.
        setResult(resultCode, Intent().putExtra(BelveRenManager.ONLINE_PAYMENT_BTN, button))
        finish()
    }

    override fun onBackPressed() = finishMe(BelveRenManager.ONLINE_PAYMENT_CANCEL_INT, BelveRenManager.ONLINE_PAYMENT_LEFT_BTN_VALUE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or a null data intent leaves the current method
        // untouched.
        if (requestCode == PaymentMethodSelectActivity.PAYMENT_SELECT_REQUESTCODE && resultCode == RESULT_OK && data != null) {
            mModel.payID.set(data.getStringExtra(PaymentMethodSelectActivity.PAYID))
            // A missing type extra gives 0.
            mModel.PaymentType.set(data.getIntExtra(PaymentMethodSelectActivity.PAYMENTTYPE, 0))
            (data.getSerializableExtra(PaymentMethodSelectActivity.RES_PAYMENT_INFO) as? BasePaymentInfoModel)?.let { showOrder(it) }
        }
    }
}
