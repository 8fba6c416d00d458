/*
 * Shows one finished transfer from the InterTransModel passed as a navigation argument. The
 * fragment owns the buttons and the view model does the work: adding the receiver as a friend and
 * building the share text. When shareResultMsg emits that text, the fragment opens the system
 * share sheet. Confirming closes the whole activity with RESULT_OK.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.navArgs
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentInterTransResultBinding
import tw.com.belveren.core.intertransfer.viewmodel.InterTransResultViewModel

/**
 * 轉帳結果: what was sent, to whom, and the balance left; the receiver can be made a friend and the
 * result shared.
 */
class InterTransResultFragment : BaseMVVMFragment<InterTransResultViewModel>() {

    private lateinit var mBinding: FragmentInterTransResultBinding
    private lateinit var mListener: BaseFragmentListener
    private val mArgs by navArgs<InterTransResultFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BaseFragmentListener, or this cast throws a
        // ClassCastException on attach.
        mListener = context as BaseFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inter_trans_result, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view's lifecycle owner set, LiveData bound in the layout stops updating once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        // The arguments are handed over before the buttons are wired, so a click always finds the
        // model filled in.
        mViewModel?.setArgs(mArgs)
        mBinding.btnAddFriend.setOnClickListener { mViewModel?.addFriend() }
        mBinding.btnShared.setOnClickListener { mViewModel?.shareResult() }
        mBinding.btnConfirm.setOnClickListener {
            // RESULT_OK tells whoever started the activity that the transfer flow finished.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        mViewModel?.shareResultMsg?.observeLifeCycle {
            // Every emitted message opens a chooser of apps that take plain text, with no chooser
            // title.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null))
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is put back after returning from the share sheet
        // or another page.
        mListener.appBarUpdater.setPageTitle(getString(R.string.text_confirm_trans_page_title), false)
    }
}
