/*
 * Shows the two subscription pages by binding a SubscribeConfirmViewModel to the layout. The
 * arguments written by newInstance carry the offer data and the FM flag into the view model's
 * init, and the view model's subscribed event is the one signal that ends the flow. On that event,
 * the activity is given RESULT_OK before it finishes.
 */
package tw.com.belveren.core.subscription.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentSubscribeConfirmBinding
import tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel
import tw.com.belveren.core.util.IntentUtil

/**
 * The offer and confirm pages of a subscription; a finished subscription opens the store's result
 * page and closes.
 */
class SubscribeConfirmFragment : BaseMVVMFragment<SubscribeConfirmViewModel>() {

    companion object {
        /**
         * These keys are private to the fragment's own arguments and are separate from the
         * activity's Intent extras of the same names.
         */
        private const val DATA = "DATA"
        private const val IS_FROM_FM = "IS_FROM_FM"

        fun newInstance(data: String, isFromFM: Boolean) = SubscribeConfirmFragment().apply {
            arguments = Bundle().apply {
                putString(DATA, data)
                putBoolean(IS_FROM_FM, isFromFM)
            }
        }
    }

    private lateinit var mBinding: FragmentSubscribeConfirmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSubscribeConfirmBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel
        // Binding to the view's lifecycle stops LiveData updates to views that have been
        // destroyed, even while the fragment instance lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel?.apply {
            // init runs on every onViewCreated, so a recreated view fetches the offer and the
            // payment info again.
            init(requireArguments().getString(DATA) ?: "", requireArguments().getBoolean(IS_FROM_FM))
            // subscribed is a SingleLiveEvent, and its observer is the only path that closes the
            // activity.
            subscribed.observeLifeCycle {
                // An empty StoreResultUrl skips the web view, and the activity still closes with
                // RESULT_OK.
                if (it.StoreResultUrl.isNotEmpty()) IntentUtil.openWebView(requireContext(), it.StoreResultUrl)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }
}
