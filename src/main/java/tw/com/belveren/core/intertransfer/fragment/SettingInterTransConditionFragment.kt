/*
 * Shows the conditions screen for inter-transfers and starts the flows that add a secondary
 * payment tool, either an account link or a credit card. Both flows use one activity-result
 * launcher, and any return from them asks the view model to refresh user info and decide whether
 * to go back. The toolbar icon and the back handling depend on isNeedEmail, and onStart applies
 * them each time the page becomes visible. View-model events for the instructions page, the
 * add-tool flows and going back are turned into navigation in observeNextPage.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentSettingInterTransConditionBinding
import tw.com.belveren.core.intertransfer.viewmodel.SettingInterTransConditionViewModel
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.paymentsetting.view.CreditCardAddActivity

class SettingInterTransConditionFragment : BaseMVVMFragment<SettingInterTransConditionViewModel>() {

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(): SettingInterTransConditionFragment {
            val fragment = SettingInterTransConditionFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentSettingInterTransConditionBinding

    /**
     * One launcher serves both add flows. Its callback ignores the result code, so any return,
     * including a cancel, triggers the refresh.
     */
    private lateinit var addSecPayToolsLauncher: ActivityResultLauncher<Intent>

    private val mNavController: NavController by lazy { findNavController() }

    /**
     * Resolved on first use in onStart. A failed cast, including one on a null context, is caught
     * and rethrown as a NullPointerException.
     */
    private val mListener: BaseFragmentListener by lazy {
        try {
            context as BaseFragmentListener
        } catch (e: Exception) {
            throw NullPointerException("${this.javaClass.name} listener is null.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is STARTED, so it
        // happens here rather than at click time.
        addSecPayToolsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel?.updateUserInfoAndCheckCanBack()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_setting_inter_trans_condition,
                container,
                false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        observeNextPage()
    }

    override fun onStart() {
        super.onStart()
        mListener.appBarUpdater.apply {
            // A true result, or a null view model, shows the back arrow; only an explicit false
            // shows the close icon.
            if (mViewModel?.isNeedEmail() != false) {
                setPageTitle("", R.drawable.belveren_sdk_toolbar_left_arrow)
            } else {
                setPageTitle("", R.drawable.ic_close)
            }
            // The custom background is set here and cleared again in onStop.
            setBackgroundResId(R.color.belveren_sdk_gray_fafafa)
        }
        setStatusBarColorId(R.color.belveren_sdk_gray_fafafa)
        with(mViewModel) {
            // Custom back handling only applies when no email setup is required
            if (this?.isNeedEmail()?.not() != false) {
                setOnbackPressed {
                    // Example: with isNeedEmail false, pressing back stores true under this key
                    // for the previous screen and then pops. With isNeedEmail true, no custom
                    // handler is registered.
                    mNavController.previousBackStackEntry?.savedStateHandle?.set(
                        "FIELD_CHECK_EMAIL_OR_SEC_PAY_TOOL_BACK", true
                    )
                    mNavController.popBackStack()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mListener.appBarUpdater.apply {
            // Called without arguments, this falls back to the method's default background when
            // the page leaves the screen.
            setBackgroundResId()
        }
    }

    private fun observeNextPage() {
        mViewModel?.apply {
            clickVerifyInstructions.observeLifeCycle {
                mNavController.navigate(R.id.actionToVerifyInstructions)
            }
            nextPageToAddACL.observeLifeCycle {
                // The inter-transfer entrance type tells the account-link flow where it was opened
                // from, and the shared launcher brings its result back here.
                ACCOUNTLINK_ENTRANCE.FROMTYPE_INTER_TRANS.let { accountLinkType ->
                    AccountLinkBankSelectActivity.onStartActivityForResult(
                        requireActivity(), accountLinkType,
                        addSecPayToolsLauncher
                    )
                }
                // Runs right after the launch so the new activity slides in from the right while
                // the current one stays still.
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.no_change
                )
            }
            nextPageToAddCreditCard.observeLifeCycle {
                CreditCardAddActivity.onStartActivityForInterTrans(
                    requireActivity(),
                    addSecPayToolsLauncher
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.no_change
                )
            }

            // navigateUp is used here, unlike the custom back handler in onStart, which pops after
            // setting a flag.
            backEvent.observeLifeCycle{
                mNavController.navigateUp()
            }
        }
    }

}
