/*
 * Collects a transfer's recipient, amount and memo for InterTransFormViewModel. onViewCreated
 * seeds the view model from the navigation arguments and starts loading balances, then wires the
 * inputs and the observers. Every edit of the amount or the bank account writes the value and asks
 * the view model to re-check whether Next may be enabled. The bank choice comes back from the bank
 * picker through the back-stack entry's saved state. Observers turn the view model's events into
 * navigation and app-bar changes.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.navArgs
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.databinding.FragmentInterTransFormBinding
import tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel
import tw.com.belveren.core.intertransfer.viewmodel.toPositiveIntOrNull
import tw.com.belveren.core.util.findNavController

/**
 * 轉帳表單: to whom (a wallet member or a bank account), how much and a memo. "Next" checks the
 * balance and the service state and opens the confirm page.
 */
class InterTransFormFragment : BaseMVVMFragment<InterTransFormViewModel>() {

    companion object {
        /**
         * Used here as the denominator of the memo counter.
         */
        const val MEMO_MAX_LENGTH = 20
    }

    private lateinit var mBinding: FragmentInterTransFormBinding
    private lateinit var mListener: BaseFragmentListener
    private val mArgs by navArgs<InterTransFormFragmentArgs>()
    /**
     * Lazy, so the controller is looked up on first use, after the view exists.
     */
    private val mNavController: NavController by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as BaseFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inter_trans_form, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        mViewModel?.apply {
            setEnterMode(mArgs.enterMode)
            setIsAllowInterTransfer(requireContext())
            // Both are optional arguments, and each is applied only when present.
            mArgs.barCodeDetail?.let { setBarCodeDetail(it) }
            mArgs.reqTransferShortcut?.let { setTransferShortcutDetail(it) }
            fetchMyBalances()
        }
        initInput()
        observe()
    }

    private fun initInput() {
        mBinding.etAmount.doAfterTextChanged {
            // Empty text, text that is not a whole number, or a number beyond Long's range (for
            // example "" or "12a") makes toLongOrNull return null, giving an amount of 0.
            // Otherwise toPositiveIntOrNull decides, and a null from it also gives 0.
            mViewModel?.setAmount(it?.toString()?.toLongOrNull()?.toPositiveIntOrNull() ?: 0)
            // Each edit clears the amount error. The over-balance message returns only when
            // isShowTransAmountErrorMsg emits true.
            mViewModel?.transAmountErrorMsg?.value = ""
            mViewModel?.checkTransModelEnableAndSetNextStepStatus()
        }
        mBinding.etTranBankAccount.doAfterTextChanged {
            mViewModel?.transBankAccount?.value = it?.toString() ?: ""
            mViewModel?.checkTransModelEnableAndSetNextStepStatus()
        }
        mBinding.etMemo.doAfterTextChanged {
            mViewModel?.transMemo?.value = it?.toString() ?: ""
            // The counter shows the length after the edit; for example, five characters give
            // "5/20". Memo edits do not run the Next-step check.
            mViewModel?.transMemoLength?.value = "${it?.length ?: 0}/$MEMO_MAX_LENGTH"
        }
        // The picker's choice comes back through the savedStateHandle observed in observe.
        mBinding.layTransBank.setOnClickListener { mNavController.navigate(R.id.selectTransBankFragment) }
    }

    private fun observe() {
        mViewModel?.apply {
            // The picker leaves its BankInfo under FIELD_CLICK_BANK in this entry's saved state.
            // If there is no current entry when observe runs, nothing is observed.
            mNavController.currentBackStackEntry?.savedStateHandle?.getLiveData<BankInfo>(SelectTransBankFragment.FIELD_CLICK_BANK)
                ?.observeLifeCycle {
                    setSelectInstitution(it)
                    checkTransModelEnableAndSetNextStepStatus()
                }
            isShowTransAmountErrorMsg.observeLifeCycle {
                // true shows the over-balance text, and false clears it.
                transAmountErrorMsg.value = if (it) getString(R.string.belveren_sdk_inter_trans_amount_over_balance) else ""
            }
            toNextStepModel.observeLifeCycle {
                // The confirm page receives the view model's model through the Bundle that
                // ConfirmTransFragmentArgs builds.
                mNavController.navigate(R.id.confirmTransFragment, ConfirmTransFragmentArgs(it).toBundle())
            }
            actionIdNextPageSettingInterTrans.observeLifeCycle { mNavController.navigate(it) }
            // The app bar is hidden while loading and shown again afterwards.
            isLoading.observeLifeCycle { mListener.appBarUpdater.setVisible(!it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so coming back from the bank picker or the confirm page shows this
        // title again.
        mListener.appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_inter_trans_form_title), true)
    }
}
