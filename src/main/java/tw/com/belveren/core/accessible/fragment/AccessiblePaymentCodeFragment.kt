/*
 * Runs a payment-code screen on top of PaymentQRCodeViewModel. onViewCreated initializes and binds
 * the view model, wires the click handlers, then subscribes to its LiveData. Taps on the barcode,
 * the QR code or the payment-method controls start other activities. Their results come back
 * through onActivityResult, which either updates the view model's pay ID, payment type and barcode
 * or pops the navigation stack. setPaymentUI copies the matching payment method into the view, and
 * onResume and onPause turn keep-screen-on and the socket notification subscription on and off
 * together.
 */
package tw.com.belveren.core.accessible.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.launch
import java.util.Locale
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentAccessiblePaymentCodeBinding
import tw.com.belveren.core.invoice.EInvoiceSettingActivity
import tw.com.belveren.core.payment.PaymentBigQRcodeActivity
import tw.com.belveren.core.payment.PaymentConfirmActivity
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.payment.PaymentResultActivity
import tw.com.belveren.core.payment.PaymentUtility
import tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.animateVerticalDropOut
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

class AccessiblePaymentCodeFragment :
    BaseMVVMFragment<PaymentQRCodeViewModel>() {

    companion object {
        /**
         * Request code that, together with RESULT_OK, makes onActivityResult pop this screen off
         * the back stack.
         */
        const val FINISHME_QRCODEACTIVITY = 111
        /**
         * Extra key used to read the selected pay ID from the payment-method selection result.
         */
        const val PAYID = "PAYID"
        const val BONUSID = "BONUSID"
    }

    /**
     * Looked up on first use rather than at construction; every use is in a click handler, an
     * observer or onActivityResult.
     */
    private val mNavController: NavController by lazy {
        findNavController()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentAccessiblePaymentCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentAccessiblePaymentCodeBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is initialized first, then handed to the binding, and observe() runs
        // last, after the click handlers are wired.
        mViewModel?.init(UserPermissions(requireActivity()).init())
        mBinding.mViewModel = mViewModel
        // Using the view's lifecycle rather than the fragment's stops the layout's LiveData
        // expressions when the view is destroyed while the fragment lives on.
        mBinding.lifecycleOwner = this.viewLifecycleOwner
        initUIComponents()
        observe()
    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel
    ) {
        // Posts a toolbar with the title hidden and the back icon shown.
        toolbarLayoutModel.postValue(
            ToolbarLayoutModel(
                showTitle = false,
                showBackIcon = true
            )
        )
    }

    private fun initUIComponents() {
        mBinding.paymentLayoutShimmerResId =
            R.drawable.ic_payment_loading_payment_type
        // Drops any isLoading observers that were registered with this fragment as the owner.
        mViewModel?.isLoading?.removeObservers(this)

        // Both payment-method controls share this launcher. The top-up and add-payment-method
        // buttons are hidden on this screen.
        fun switchPaymentAction() {
            //付款方式
            PaymentMethodSelectActivity.startActivityResult(
                requireActivity(),
                this@AccessiblePaymentCodeFragment,
                mViewModel!!.mPaymentType,
                mViewModel!!.mPayID,
                isTopUpVisible = false,
                isAddPaymentMethodVisible = false
            )
            // The tracking tag is sent after the selection activity has been launched, for either
            // control.
            tag(Beagle.ActionTag.A2003)
        }
        mBinding.run {
            selectPaymentmethod.noDoubleClick { switchPaymentAction() }
            switchPaymentWarning.noDoubleClick { switchPaymentAction() }
            // 轉為大寫字母
            edPPInvoice.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Any invoice error message is cleared on each edit.
                    this@AccessiblePaymentCodeFragment.mViewModel?.addInvoiceErrorMsg?.postValue("")
                    // The watcher removes itself before setText because setText would call
                    // afterTextChanged again and recurse without end; it is re-added afterwards.
                    edPPInvoice.removeTextChangedListener(this)
                    edPPInvoice.text.toString().uppercase(Locale.ROOT).also {
                        edPPInvoice.setText(it)
                        // setText puts the cursor at the start, so it is moved to the end. For
                        // example, typing "/ab" leaves "/AB" with the cursor after the B.
                        edPPInvoice.setSelection(it.length)
                    }
                    edPPInvoice.addTextChangedListener(this)
                    // The add-invoice button is enabled only when the uppercased text is
                    // non-empty.
                    this@AccessiblePaymentCodeFragment.mViewModel?.addInvoiceBtnEnable
                        ?.postValue(edPPInvoice.text.toString().isNotEmpty())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
            // Both back buttons pop the same navigation stack.
            btnBackHome.noDoubleClick { mNavController.popBackStack() }
            btnBack.noDoubleClick { mNavController.popBackStack() }
            btnDirections.noDoubleClick {
                mNavController.navigate(
                    AccessiblePaymentCodeFragmentDirections.actionShowDirectionsDialog()
                )
            }
        }
    }

    private fun observe() {
        mViewModel?.apply {
            observeLifeCycle(bonusSwitchClicked) {
                // The bonus alert opens only when the switch is on. E2001 or E2002 records the
                // switch state, and A2004 is sent in both cases.
                if (bonusSwitch.value == true) {
                    PaymentUtility.openBonusAlert(requireActivity(), bonusSwitch.value == true)
                    tag(Beagle.EventTag.E2001)
                } else {
                    tag(Beagle.EventTag.E2002)
                }
                tag(Beagle.ActionTag.A2004)
            }
            observeLifeCycle(barcodeClicked) {
                // A blank or null barcode ignores the tap.
                if (!barcode.value.isNullOrBlank()) {
                    //開啟放大條碼
                    tag(Beagle.ActionTag.A2005)
                    // Request code 101 marks the barcode view and 102 the QR view;
                    // onActivityResult treats both alike. When no countdown value exists, the full
                    // CODE_LIFETIME_SECONDS is passed. This path sends the text shown in
                    // txtBarcode, while the QR path sends the view model's barcode value.
                    PaymentBigQRcodeActivity.onStartActivity(
                        requireActivity(), mPaymentType, mPayID,
                        bonusID, if (bonusSwitch.value == true) 1 else 0,
                        101, mBinding.txtBarcode.text.toString(), mViewModel?.countDownSecondLeft?.value?.toInt()
                        ?: PaymentBigQRcodeActivity.CODE_LIFETIME_SECONDS, mViewModel?.eInvoiceCarrier?.value
                    )
                }
            }
            observeLifeCycle(qrcodeClicked) {
                barcode.value.let {
                    if (!it.isNullOrBlank()) {
                        //開啟放大條碼
                        PaymentBigQRcodeActivity.onStartActivity(
                            requireActivity(), mPaymentType, mPayID,
                            bonusID, if (bonusSwitch.value == true) 1 else 0,
                            102, mViewModel?.barcode?.value.toString(), mViewModel?.countDownSecondLeft?.value?.toInt()
                                ?: PaymentBigQRcodeActivity.CODE_LIFETIME_SECONDS, mViewModel?.eInvoiceCarrier?.value
                        )
                    }
                }
            }

            observeLifeCycle(resGetMemberPaymentInfoLiveData) {
                setPaymentUI(it)
            }

            observeLifeCycle(paymentQRResultModel) {
                // Observers that the activity owns are removed first. Then actionId "201" opens
                // the confirm screen and any other value opens the result screen.
                paymentQRResultModel.removeObservers(requireActivity())
                when (it.actionId) {
                    "201" -> {
                        PaymentConfirmActivity.onStartActivity(requireActivity(), it)
                    }
                    else -> {
                        PaymentResultActivity.onStartActivity(requireActivity(), it)
                    }
                }
            }

            observeLifeCycle(isInvoiceUIVisible) {
                // A null value leaves the invoice panel unchanged.
                if (it != null) {
                    when (it) {
                        true -> {
                            mBinding.invoiceUI.visibility = View.VISIBLE
                            mBinding.invoiceMask.visibility = View.VISIBLE
                            // The keyboard opens only while the add-invoice field is shown.
                            if (isAddPPInvoiceVisible.value!!)
                                KeyboardUtil.showSoftKeyboard(mBinding.edPPInvoice)
                        }
                        false -> {
                            KeyboardUtil.hideSoftKeyboard(mBinding.edPPInvoice)
                            mBinding.run {
                                invoiceUI.run {
                                    // When hiding, only the mask is made invisible at once; the
                                    // panel itself is left to animateVerticalDropOut.
                                    invoiceMask.visibility = View.INVISIBLE
                                    animateVerticalDropOut()
                                }
                            }
                        }
                    }
                }
            }

            observeLifeCycle(backEvent) {
                // Back navigation is passed to the view model along with this fragment's
                // controller.
                navBackEvent(mNavController)
            }

            observeLifeCycle(goToEInvoiceSetting) {
                // The alert's button starts the e-invoice setting screen with the value emitted by
                // goToEInvoiceSetting.
                AlertUtil.show(requireContext(),
                    R.string.belveren_sdk_default_alert_title,
                    R.string.text_carrier_is_not_exist_alert_content,
                    { _, _ ->
                        EInvoiceSettingActivity.onStartActivity(requireActivity(), it)
                    },
                    R.string.text_carrier_is_not_exist_alert_btn)
            }
        }
    }

    //根據ResGetMemberPaymentInfo更新各種UI
    private fun setPaymentUI(resDecObj: ResGetMemberPaymentInfo) {
        mViewModel?.apply {
            // Type and pay ID are captured before the payment model is applied and written back at
            // the end. This leaves both unchanged while still passing the ID through setMPayID.
            val paymentType = ObservableField(mPaymentType)
            val paymentName = ObservableField(mPayID)
            // If no payment method matches the pay ID, the view keeps its old name, description
            // and icon, but the rest of the method still runs.
            resDecObj.getPaymentMethodModelByPayID(requireContext(), mPayID)?.apply {
                // Disabled is posted as 1 and enabled as 0.
                isPaymentDisabled.postValue(if (this.isDisabled) 1 else 0)
                mBinding.txtPaymentCodeName.text = this.name
                mBinding.txtPaymentCode.text = this.desc
                mBinding.imgCode.setImageResource(this.iconResId)
            }
            mPaymentType = paymentType.get()!!
            setMPayID(paymentName.get()!!)
            // send suspends, so it runs in lifecycleScope and is cancelled along with the
            // fragment's lifecycle.
            lifecycleScope.launch {
                paymentIdCheckedChanel.send(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keep-screen-on and the socket subscription are active only between onResume and onPause.
        DeviceDisplayUtil.setKeepOnScreen(requireActivity(), true)
        mViewModel?.subscribeSocketNotification(true)
    }

    override fun onPause() {
        super.onPause()
        DeviceDisplayUtil.setKeepOnScreen(requireActivity(), false)
        mViewModel?.subscribeSocketNotification(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.log("付款-PaymentQRCode", "onActivityResult requestCode= $requestCode ,resultCode = $resultCode")
        // Handles the payment-method selection result; any other result code for this request is
        // ignored.
        if (requestCode == PaymentMethodSelectActivity.PAYMENT_SELECT_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            when (data?.action) {
                //儲值
                "ACTION_ID_ACTION_TOP_UP" -> {
                    // Top-up only reloads the member preferences and leaves the current payment
                    // method as it is.
                    mViewModel?.getMemberPreferences()
                }
                else -> {
                    LogUtil.log(
                        "付款",
                        "收到付款方式 = ${data?.getStringExtra("PAYMENTTYPE_CODE")}"
                    )
                    mViewModel?.apply {
                        // Payment is marked enabled before the new method's info is posted, so
                        // setPaymentUI can then set the real state.
                        isPaymentDisabled.value = 0
                        val payID = data?.getStringExtra(PAYID)
                        val payType = data?.getIntExtra("PAYMENTTYPE", 0)
                        // A missing pay ID becomes an empty string and a missing type becomes 0.
                        setMPayID(payID ?: "")
                        mPaymentType = payType ?: 0
                        (data?.getSerializableExtra("ResGetMemberPaymentInfo") as ResGetMemberPaymentInfo).apply {
                            // Posting the info makes the resGetMemberPaymentInfoLiveData observer
                            // run setPaymentUI, and the barcode is then rebuilt for the new
                            // method.
                            resGetMemberPaymentInfoLiveData.postValue(this)
                            onCreateBarcode()
                        }
                    }
                }
            }
        } else if (requestCode == FINISHME_QRCODEACTIVITY && resultCode == Activity.RESULT_OK) {
            mNavController.popBackStack()
        } else if (requestCode == 101 || requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                mNavController.popBackStack()
            } else {
                // The returned countdown is only logged; it is not passed to the view model.
                val countDownTime = data?.getIntExtra("COUNTDOWNTIME", 0)
                LogUtil.log("付款-放大條碼", "COUNTDOWNTIME = $countDownTime")
                mViewModel?.barcode?.postValue(data?.getStringExtra("BIGQRCODE"))
            }
        } else if (requestCode == 777) {
            mViewModel?.getMemberPreferences()
        } else if (requestCode == 9999) {
            mViewModel?.getMemberPreferences()
        }
    }

    override fun onConsumeAlertDialog(alertDialogModel: AlertDialogModel): AlertDialogModel {
        val dialogModel = super.onConsumeAlertDialog(alertDialogModel)
        when {
            // Only alerts that carry an exception get their right button replaced.
            alertDialogModel.exception != null -> {
                dialogModel.rightBtnClickListener = { _, _ ->
                    onBackEvent()
                }
            }
        }
        return dialogModel
    }

    /**
     * Only writes a log entry and does not navigate.
     */
    private fun onBackEvent() {
        LogUtil.log("付款-條碼頁", "BackEvent")
    }

}
