/*
 * Collects an email address with KeyInEmailViewModel, bound to the layout through data binding.
 * The view model's nextPage value decides the next step: true pops back to the previous screen,
 * and anything else navigates to actionToSettingCondition. A back press writes a flag into the
 * previous back-stack entry's savedStateHandle before popping, so that screen can tell the user
 * left. onResume and onStop switch the activity window's soft-input mode to resize and back again,
 * because the mode belongs to the whole window.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentKeyInEmailBinding
import tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel
import tw.com.belveren.core.ui.KeyboardUtil

class KeyInEmailFragment : BaseMVVMFragment<KeyInEmailViewModel>() {

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(): KeyInEmailFragment {
            val fragment = KeyInEmailFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var mListener: BaseFragmentListener? = null

    private lateinit var mBinding: FragmentKeyInEmailBinding
    private var mResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Lazy, so the controller is only looked up on first use, which happens from view callbacks
     * after the view exists.
     */
    private val mNavController by lazy {findNavController()}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (mListener == null) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_key_in_email, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mViewModel?.nextPage?.let {
            it.observeLifeCycle { backToConfirmPage ->
                KeyboardUtil.hideSoftKeyboard(mBinding.etEmail)
                val navController = mNavController

                // Comparing with `== true` sends both false and null to the navigate branch.
                if (backToConfirmPage == true){
                    navController.popBackStack()
                }else{
                    navController.navigate(tw.com.belveren.core.R.id.actionToSettingCondition)
                }

            }
        }

        // Opens the keyboard on the email field as soon as the view is created, so the user can
        // type straight away.
        KeyboardUtil.forceShowKeyboard(mBinding.etEmail)
        setOnbackPressed {
            val controller  = mNavController
            val previousBackStackEntry: NavBackStackEntry? = controller.previousBackStackEntry
            if(previousBackStackEntry != null) {
                val savedStateHandle = previousBackStackEntry.savedStateHandle
                if(savedStateHandle != null) {
                    // The flag is only set when a previous entry exists, and the pop below happens
                    // either way.
                    savedStateHandle["FIELD_CHECK_EMAIL_OR_SEC_PAY_TOOL_BACK"] = true
                }
            }
            controller?.popBackStack()
        }
    }

    fun initView() {
        mBinding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel

            etEmail.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus){
                    // Gaining focus clears the error message, so an old validation error
                    // disappears when the user starts editing again.
                    mViewModel?.cleanErrorMsg()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // ADJUST_RESIZE shrinks the layout above the keyboard while this screen is shown.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mListener!!.appBarUpdater.setPageTitle("",R.drawable.ic_close)
    }

    override fun onStop() {
        super.onStop()
        // Resets the window to ADJUST_NOTHING. Without this, the resize mode set in onResume would
        // carry over to other screens in the same activity.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // API 21 only: hide the keyboard explicitly when leaving
        if (Build.VERSION.SDK_INT in 21..21) {
            KeyboardUtil.hideSoftKeyboard(mBinding.etEmail)
        }
    }

}
