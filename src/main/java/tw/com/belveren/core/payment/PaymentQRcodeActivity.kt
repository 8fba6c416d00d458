/*
 * Shows the member's payment code as both a barcode and a QR code, and reacts to what the till
 * does with it. PaymentQRCodeViewModel holds the code, bonus and invoice state, and raises events
 * that observe() turns into UI changes and navigation. Socket notifications are subscribed only
 * while the screen is resumed. onActivityResult folds results back in. A newly picked method
 * regenerates the code, a top-up reloads the preferences, a payment made on the big-code screen
 * closes this one with RESULT_OK, and a closed big-code screen hands back its code.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentQrcodeBinding
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.invoice.EInvoiceSettingActivity
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.animateVerticalDropOut
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

/**
 * 付款條碼: the code a till scans to take a payment. Opened by the host's payment entry (action
 * GOTO_PAYMENT, or GOTO_PAYMENT_SWITCH_MYFAMIPAY, which also offers the switch back to the host's
 * own payment) and by the wallet home.
 */
class PaymentQRcodeActivity : BaseMVVMActivity<PaymentQRCodeViewModel>() {

    companion object {
        /**
         * A RESULT_OK returned under this request code makes this screen finish with RESULT_OK.
         */
        const val FINISHME_QRCODEACTIVITY = 111
        const val PAYID = "PAYID"

        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, PaymentQRcodeActivity::class.java)
            // Launching through here always sets GOTO_PAYMENT, so the switch button stays hidden.
            intent.action = SDKtoolActivity.GOTO_PAYMENT
            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentQrcodeBinding

    /**
     * Read from the intent each time; it decides both the switch button and the home tip.
     */
    private val isSwitchMyFamiPay get() = intent.action == SDKtoolActivity.GOTO_PAYMENT_SWITCH_MYFAMIPAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_qrcode)
        initAppBar()
        mBinding.paymentLayoutShimmerResId = R.drawable.ic_payment_loading_payment_type
        // The view model is set up with the member's permissions before the binding is given it.
        mViewModel?.init(UserPermissions(this).init())
        mBinding.mViewModel = mViewModel
        // A lifecycle owner is required for LiveData used in the layout to update the views.
        mBinding.lifecycleOwner = this
        mBinding.switchMyFamipay.visibility = if (isSwitchMyFamiPay) View.VISIBLE else View.GONE
        mViewModel?.isToHomeTipShow?.value = isSwitchMyFamiPay
        initUIComponents()
        observe()
    }

    private fun initUIComponents() {
        mBinding.run {
            selectPaymentmethod.noDoubleClick { switchPaymentAction() }
            switchPaymentWarning.noDoubleClick { switchPaymentAction() }
            btnHome.noDoubleClick { backEvent() }
            switchMyFamipay.noDoubleClick {
                BelveRenEventBroadcaster.sendEvent(this@PaymentQRcodeActivity, EventType.onSwitchMyFamiPay)
                // The host is notified by broadcast first, then this screen returns RESULT_OK.
                finishMe(RESULT_OK)
            }
        }
    }

    private fun switchPaymentAction() {
        mViewModel?.let {
            // The current type and id go to the picker; its answer comes back in onActivityResult
            // under PAYMENT_SELECT_REQUESTCODE.
            PaymentMethodSelectActivity.startActivityResult(this, it.mPaymentType, it.mPayID)
        }
        tag(Beagle.ActionTag.A2003)
    }

    private fun observe() {
        mViewModel?.apply {
            // One code value feeds the barcode view, the QR view and the text under them.
            barcode.observeLifeCycle {
                ViewBindingAdapter.setBarcode(mBinding.barcode, it)
                ViewBindingAdapter.setQRCode(mBinding.qrcode, it)
                mBinding.txtBarcode.text = it
            }
            bonusSwitchClicked.observeLifeCycle {
                PaymentUtility.openBonusAlert(this@PaymentQRcodeActivity, it)
                tag(if (it) Beagle.EventTag.E2001 else Beagle.EventTag.E2002)
            }
            // 101 and 102 make the big-code screen draw a barcode or a QR code; onActivityResult
            // handles both request codes the same way.
            barcodeClicked.observeLifeCycle { openBigCode(101) }
            qrcodeClicked.observeLifeCycle { openBigCode(102) }
            resGetMemberPaymentInfoLiveData.observeLifeCycle { setPaymentUI(it) }
            paymentQRResultModel.observeLifeCycle {
                // Action 201 asks the member to confirm; any other action goes straight to the
                // result screen.
                when (it.actionId) {
                    "201" -> PaymentConfirmActivity.onStartActivity(this@PaymentQRcodeActivity, it)
                    else -> PaymentResultActivity.onStartActivity(this@PaymentQRcodeActivity, it)
                }
            }
            isInvoiceUIVisible.observeLifeCycle {
                when (it) {
                    true -> {
                        mBinding.invoiceUI.visibility = View.VISIBLE
                        mBinding.invoiceMask.visibility = View.VISIBLE
                        // The keyboard opens only when the add-invoice field is also visible.
                        if (isAddPPInvoiceVisible.value == true) KeyboardUtil.showSoftKeyboard(mBinding.edPPInvoice)
                    }
                    false -> {
                        KeyboardUtil.hideSoftKeyboard(mBinding.edPPInvoice)
                        mBinding.invoiceMask.visibility = View.INVISIBLE
                        // The mask hides at once, while the panel animates out.
                        mBinding.invoiceUI.animateVerticalDropOut()
                    }
                    // A null value leaves the invoice panel as it is.
                    null -> Unit
                }
            }
            goToEInvoiceSetting.observeLifeCycle {
                EInvoiceSettingActivity.onStartActivity(this@PaymentQRcodeActivity, it)
            }
        }
    }

    private fun openBigCode(requestCode: Int) {
        val vm = mViewModel ?: return
        val code = vm.barcode.value
        // The big-code screen is not opened without a code to show.
        if (code.isNullOrBlank()) return
        tag(Beagle.ActionTag.A2005)
        // The bonus switch is sent as 1 or 0, and a null countdown is sent as 120, the same as
        // CODE_LIFETIME_SECONDS.
        PaymentBigQRcodeActivity.onStartActivity(this, vm.mPaymentType, vm.mPayID, vm.bonusID,
            if (vm.bonusSwitch.value == true) 1 else 0, requestCode, code,
            vm.countDownSecondLeft.value?.toInt() ?: 120, vm.eInvoiceCarrier.value)
    }

    private fun setPaymentUI(resDecObj: ResGetMemberPaymentInfo) {
        val vm = mViewModel ?: return
        // If no method matches mPayID, the views keep their old content, but the channel is still
        // signalled below.
        resDecObj.getPaymentMethodModelByPayID(this, vm.mPayID)?.apply {
            // Stored as 1 or 0 rather than as a Boolean.
            vm.isPaymentDisabled.value = if (isDisabled) 1 else 0
            mBinding.txtPaymentCodeName.text = name
            mBinding.txtPaymentCode.text = desc
            mBinding.imgCode.setImageResource(iconResId)
        }
        // Sent from a coroutine because Channel.send can suspend until there is room or a
        // receiver.
        lifecycleScope.launch { vm.paymentIdCheckedChanel.send(true) }
    }

    override fun onResume() {
        super.onResume()
        DeviceDisplayUtil.setKeepOnScreen(this, true)
        // Subscribed only while resumed, matched by the unsubscribe in onPause.
        mViewModel?.subscribeSocketNotification(true)
    }

    override fun onPause() {
        super.onPause()
        DeviceDisplayUtil.setKeepOnScreen(this, false)
        mViewModel?.subscribeSocketNotification(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.log("付款-PaymentQRCode", "onActivityResult requestCode= $requestCode ,resultCode = $resultCode")
        val vm = mViewModel ?: return
        when {
            requestCode == PaymentMethodSelectActivity.PAYMENT_SELECT_REQUESTCODE && resultCode == RESULT_OK -> {
                // A top-up picked in the sheet returns no method, so the preferences are fetched
                // again instead.
                if (data?.action == PaymentMethodSelectActivity.ACTION_ID_ACTION_TOP_UP) {
                    vm.getMemberPreferences()
                } else {
                    // Missing extras fall back to an empty id and type 0.
                    vm.setMPayID(data?.getStringExtra(PaymentMethodSelectActivity.PAYID) ?: "")
                    vm.mPaymentType = data?.getIntExtra(PaymentMethodSelectActivity.PAYMENTTYPE, 0) ?: 0
                    (data?.getSerializableExtra(PaymentMethodSelectActivity.RES_PAYMENT_INFO) as? ResGetMemberPaymentInfo)
                        ?.let { setPaymentUI(it) }
                    // A new code is generated for the newly chosen method.
                    vm.onCreateBarcode()
                }
            }
            requestCode == FINISHME_QRCODEACTIVITY && resultCode == RESULT_OK -> finishMe(RESULT_OK)
            requestCode == 101 || requestCode == 102 -> {
                // RESULT_OK means the payment finished on the big-code screen. Otherwise the
                // returned code replaces the current one, and a missing code leaves it unchanged.
                if (resultCode == RESULT_OK) finishMe(RESULT_OK)
                else data?.getStringExtra(PaymentBigQRcodeActivity.BIGQRCODE)?.let { vm.barcode.value = it }
            }
        }
    }

    private fun finishMe(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
