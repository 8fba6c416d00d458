/*
 * Shows a failed transfer. The arguments' pageType and failMsg are handed to the view model, which
 * emits the restart action id. The restart button then navigates with the id it received last. The
 * host activity supplies the app bar through BaseFragmentListener.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.navArgs
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentFailedAndRestartBinding
import tw.com.belveren.core.intertransfer.viewmodel.FailedAndRestartViewModel
import tw.com.belveren.core.util.findNavController

/**
 * 轉帳失敗: why the transfer failed, and the way back that fits the failure (pageType).
 */
class FailedAndRestartFragment : BaseMVVMFragment<FailedAndRestartViewModel>() {

    private lateinit var mBinding: FragmentFailedAndRestartBinding
    private lateinit var mListener: BaseFragmentListener
    private val mArgs by navArgs<FailedAndRestartFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BaseFragmentListener; any other host makes this cast throw
        // ClassCastException.
        mListener = context as BaseFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_failed_and_restart, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        mViewModel?.apply {
            setFailType(mArgs.pageType)
            setFailMsg(mArgs.failMsg)
            // Each new id replaces the button's click listener, so a click always uses the latest
            // id. Until the first emission, this code sets no listener on the button.
            actionBtnRestartId.observeLifeCycle { actionId ->
                mBinding.btnRestart.setOnClickListener { findNavController().navigate(actionId) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to this page restores its title.
        mListener.appBarUpdater.setPageTitle(getString(R.string.text_confirm_trans_page_title), false)
    }
}
