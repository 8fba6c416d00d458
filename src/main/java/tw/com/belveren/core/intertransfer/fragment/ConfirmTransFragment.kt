/*
 * Shows the transfer confirmation screen: it binds ConfirmTransViewModel to the layout, gives it
 * the InterTransModel from the navigation arguments, and starts security verification when the
 * confirm button is tapped. A verification that returns RESULT_OK and passes
 * TransferHelper.checkIsAbleToTransfer makes the view model send the transfer. The view model's
 * toTransferResult then sends the user to the result or fail page, and finishActivity closes the
 * host activity with a success response. The host activity must implement BaseFragmentListener,
 * whose app bar gets the page title and is hidden while the view model is loading.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.util.navArgs
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentConfirmTransBinding
import tw.com.belveren.core.intertransfer.InterTransActivity
import tw.com.belveren.core.intertransfer.helper.TransferHelper
import tw.com.belveren.core.intertransfer.viewmodel.ConfirmTransViewModel
import tw.com.belveren.core.manager.model.BaseSDKApiResponse
import tw.com.belveren.core.manager.model.SDKAPIErrorCode
import tw.com.belveren.core.manager.model.SDKAPIStatusCode
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType

class ConfirmTransFragment: BaseMVVMFragment<ConfirmTransViewModel>() {

    private lateinit var mBinding: FragmentConfirmTransBinding
    private lateinit var mListener: BaseFragmentListener
    private lateinit var mResultLauncher: ActivityResultLauncher<Intent>
    private val mArgs by navArgs<ConfirmTransFragmentArgs>()

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(): InterTransQRCodeFragment {
            return InterTransQRCodeFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Fails fast when the host is not a BaseFragmentListener: the failed cast is only logged, so
     * the isInitialized check is what turns it into a NullPointerException that names this
     * fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::mListener.isInitialized) throw NullPointerException(this::class.java.name + " listener is null.")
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
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_confirm_trans,container,false)
        return mBinding.root
    }

    /**
     * The result launcher is registered here, before the fragment reaches STARTED, as the Activity
     * Result API requires, and before the confirm click listener can use mResultLauncher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        // With no interTransModel argument, setTransData is never called, and the view model keeps
        // whatever transfer data it already had.
        mArgs.interTransModel?.let { mViewModel?.setTransData(it) }
        registerForActivityResult()
        observe()
        nextPageObserve()
        mBinding.btnConfirm.setOnClickListener {
            // Verification uses the Common security type, and its outcome comes back through the
            // callback that registerForActivityResult() installs.
            VerifySecurityActivity.launchActivityForResult(this@ConfirmTransFragment,mResultLauncher, VerifySecurityType.Common)
        }
    }

    override fun onStart() {
        super.onStart()
        mListener.appBarUpdater.apply {
            setPageTitle(getString(R.string.text_confirm_trans_page_title), true)
        }
    }

    /**
     * Any result code other than RESULT_OK, or a failed transfer-eligibility check, leaves the
     * screen as it is with no message from this fragment.
     */
    private fun registerForActivityResult() {
        mResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (TransferHelper.checkIsAbleToTransfer(requireContext())) {
                    // 可以正常轉出 進行轉出
                    mViewModel?.sentTransferMsg()
                }
            }
        }
    }

    /**
     * Hides the app bar while a request is loading and shows it again when isLoading turns false.
     */
    fun observe() {
        mViewModel?.isLoading?.observeLifeCycle {
            mListener.appBarUpdater.setVisible(!it)
        }
    }

    private fun nextPageObserve() {
        mViewModel?.apply {
            // A null emission is ignored, so only a posted model can trigger navigation.
            toTransferResult.observeLifeCycle {
                it?.let {
                    // A successful response opens the result page with the model. Any other
                    // outcome opens the fail page with rtnMsg. On failure, enterMode 997 gives
                    // pageType 4, 998 gives pageType 3, and any other value keeps the default of
                    // 1. rtnMsg must be non-null on every failure path, because `!!` throws
                    // otherwise. With no response at all (an error the view model has already
                    // shown, such as a transfer still in process) no page is opened.
                    it.resSentTransferMsg?.let { res ->
                        findNavController().navigate(
                            if (res.isSuccess()) {
                                // The success page gets the whole model, including the response,
                                // not just a message.
                                ConfirmTransFragmentDirections.actionToResult(it)
                            } else {
                                when (it.enterMode) {
                                    InterTransActivity.MODE_ENTRANCE_SHORTCUT -> {
                                        ConfirmTransFragmentDirections.actionToFailResult(it.resSentTransferMsg?.rtnMsg!!,4)
                                    }
                                    InterTransActivity.MODE_ENTRANCE -> {
                                        ConfirmTransFragmentDirections.actionToFailResult(it.resSentTransferMsg?.rtnMsg!!,3)
                                    }
                                    else -> {
                                        ConfirmTransFragmentDirections.actionToFailResult(it.resSentTransferMsg?.rtnMsg!!)
                                    }
                                }
                            }
                        )
                    }
                }
            }
            // setResult runs before finish() so that the caller receives the success code and the
            // INTER_TRANSFER_SUCCESS status in the result intent.
            finishActivity.observeLifeCycle {
                requireActivity().setResult(Activity.RESULT_OK,
                    BaseSDKApiResponse(
                        SDKAPIErrorCode.SUCCESS.errorCode,
                        SDKAPIStatusCode.INTER_TRANSFER_SUCCESS.code
                    ).toIntentWithResponse())
                requireActivity().finish()
            }
        }
    }



}
