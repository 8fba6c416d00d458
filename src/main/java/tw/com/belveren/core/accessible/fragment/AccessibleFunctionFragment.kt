/*
 * A menu screen of accessible functions that binds its view model to a data-binding layout and
 * turns each view-model event into an action. The events open identity verification, the QR
 * scanner, a contact-service bottom sheet or payment settings, or they finish the host activity.
 * The verification result launcher is registered in onCreate, before any event can fire. The
 * bottom sheet reports its choice back through onSelectBottomSheetItem, which sorts the items by
 * request code and item text.
 */
package tw.com.belveren.core.accessible.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.base.ScanPaymentQrcodePageActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.FragmentAccessibleFunctionBinding
import tw.com.belveren.core.intertransfer.helper.TransferHelper
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.web.view.WebViewActivity

class AccessibleFunctionFragment : BaseMVVMFragment<AccessibleFunctionViewModel>(), IosBottomSheetFragment.Listener {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAccessibleFunctionBinding
    /**
     * Assigned in onCreate through setVerifyResultLauncher. The paymentCodeEvent observer launches
     * it.
     */
    private lateinit var mVerifyResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Tags the contact-service sheet so onSelectBottomSheetItem can pick out its selections. Any
     * other request code falls through the when and does nothing.
     */
    private val REQ_CODE_TO_CONTACT_SERVICE = 999

    /**
     * Resolved lazily, on first use inside the verification result callback.
     */
    private val mNavController: NavController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, and that is why
        // this call is made in onCreate and not in a later callback.
        setVerifyResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accessible_function, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mViewModel is nullable. When it is null, init is skipped here and the layout's viewModel
        // variable stays null.
        mViewModel?.init(UserPermissions(requireActivity()).init())
        initView()
        setObserve()
    }

    private fun initView() {
        // With a lifecycle owner set, LiveData bound in the layout updates with the view's
        // lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel,
    ) {
        // postValue applies the toolbar model on a later main-thread pass, not at once.
        toolbarLayoutModel.postValue(ToolbarLayoutModel(showNavBack = true))
    }

    private fun setObserve() {
        mViewModel?.run {
            observeLifeCycle(paymentCodeEvent) {
                // The result comes back to the callback built in setVerifyResultLauncher.
                mVerifyResultLauncher.launch(
                    Intent(
                        requireContext(),
                        VerifySecurityActivity::class.java,
                    ).apply {
                        putExtra(
                            "FIELD_VERIFY_TYPE",
                            VerifySecurityType.Common,
                        )
                    },
                )
            }

            observeLifeCycle(scannerEvent) {
                // The host activity is cast to BaseActivity; any other host throws
                // ClassCastException.
                ScanPaymentQrcodePageActivity.launchActivity(requireActivity() as BaseActivity, "")
            }

            observeLifeCycle(contactServiceEvent) {
                // Inside run, this is the list. Each item's value becomes data.value in
                // onSelectBottomSheetItem.
                ArrayList<BottomSheetItem>().run {
                    add(
                        BottomSheetItem(
                            requireContext().getString(R.string.text_bottom_sheet_item_service_email),
                            "service@company.example",
                        ),
                    )
                    add(
                        BottomSheetItem(
                            requireContext().getString(R.string.text_bottom_sheet_item_service_feedback),
                            AppConfigFactory(requireActivity()).getText("CustomerServiceForm"),
                        ),
                    )
                    add(
                        BottomSheetItem(
                            requireContext().getString(R.string.text_bottom_sheet_item_service_phone),
                            requireContext().getString(R.string.text_accessible_service_phone_number),
                        ),
                    )
                    // The list itself is passed as the sheet's items, tagged with
                    // REQ_CODE_TO_CONTACT_SERVICE. Inside apply, javaClass is the sheet's class,
                    // so the fragment tag is the sheet's simple name.
                    IosBottomSheetFragment.newInstance(
                        "",
                        this,
                        true,
                        REQ_CODE_TO_CONTACT_SERVICE,
                    ).apply {
                        listener = this@AccessibleFunctionFragment
                        show(
                            requireActivity().supportFragmentManager,
                            javaClass.simpleName,
                        )
                    }
                }
            }

            observeLifeCycle(exitEvent) {
                // This finishes the whole host activity rather than popping this fragment.
                requireActivity().finish()
            }

            observeLifeCycle(goToPaymentSetting) {
                // It opens on the credit-card tab. The current activity is finished right after
                // starting the next one.
                PaymentSettingActivity.onStartActivity(requireActivity(), PaymentSettingActivity.TAB_CREDIT_CARD)
                requireActivity().finish()
            }
        }
    }

    /**
     * 設置 Verify Activity result launcher
     */
    private fun setVerifyResultLauncher() {
        mVerifyResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) {
                // Only RESULT_OK goes on. A cancelled or failed verification leaves the user on
                // this screen.
                if (it.resultCode == Activity.RESULT_OK) {
                    /**
                     * Result is OK, navigate to
                     * [R.id.accessiblePaymentCodeFragment]
                     * if transfer is able to
                     */
                    MainScope().launch {
                        // MainScope runs on the main thread, so navigate is called there. A new
                        // scope is made for each result and is not tied to the fragment's
                        // lifecycle.
                        if (TransferHelper.checkIsAbleToTransfer(requireContext()))
                            mNavController.navigate(AccessibleFunctionFragmentDirections.actionToAccessiblePaymentCodeFragment())
                    }
                }
            }
    }

    override fun onSelectBottomSheetItem(
        reqCode: Int,
        data: BottomSheetItem,
    ) {
        // Selections are told apart by item text, compared against the same string resources used
        // to build the items.
        when (reqCode) {
            REQ_CODE_TO_CONTACT_SERVICE -> {
                when (data.itemText) {
                    requireContext().getString(R.string.text_bottom_sheet_item_service_phone) -> {
                        // Hyphens are removed before dialing, so "02-1234-5678" becomes
                        // "0212345678".
                        IntentUtil.callPhone(
                            requireActivity(),
                            data.value.toString().replace("-", ""),
                        )
                    }
                    requireContext().getString(R.string.text_bottom_sheet_item_service_email) -> {
                        // The address used is the same one set as this item's value when the sheet
                        // was built.
                        IntentUtil.openEmail(requireActivity(), "service@company.example")
                    }
                    requireContext().getString(R.string.text_bottom_sheet_item_service_feedback) -> {
                        // The page title comes from a string resource. The URL is made from the
                        // config value stored in the feedback item.
                        MainScope().launch {
                            WebViewActivity.onStartActivity(
                                requireActivity(),
                                requireContext().resources.getString(R.string.belveren_sdk_contact_us_customer_service_feedback),
                                WebViewUtil.webViewTransferUrl(requireActivity(), data.value.toString()),
                            )
                        }
                    }
                }
            }
        }
    }
}
