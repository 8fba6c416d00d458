/*
 * Shows one tab's subscription list for a payment cycle and opens the matching detail screen when
 * an item is tapped. The tab type comes from the arguments that newInstance builds. Lists arrive
 * from two sources: a PaymentCycleTabViewModel scoped to the parent fragment, whose lists are
 * submitted only when they match this tab's type, and this fragment's own view model, whose list
 * is submitted whatever the tab type. initView must run before setViewModel so that the tab type
 * is set before any observer fires.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import tw.com.belveren.core.util.findNavController

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentPaymentCycleListBinding
import tw.com.belveren.core.subscribemanage.SubscriptionListAdapter
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleTabViewModel

class PaymentCycleListFragment : BaseMVVMFragment<PaymentCycleListViewModel>() {

    private lateinit var mBinding: FragmentPaymentCycleListBinding

    private var mTabType = TAB_ACTIVE

    // View model shared with the hosting tab fragment
    private val mTabViewModel: PaymentCycleTabViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it)[PaymentCycleTabViewModel::class.java] }
    }

    private val mNavController by lazy {
        findNavController()
    }

    private val mAdapter by lazy {
        // Created on first access in initView, so mViewModel must already be set by then or the !!
        // throws.
        SubscriptionListAdapter(requireContext(), mViewModel!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_cycle_list,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setViewModel()
    }

    private fun initView() {
        // Missing arguments or a missing key default to TAB_ACTIVE; any other string matches
        // neither branch, so no parent list is shown and taps go nowhere.
        mTabType = arguments?.getString(FIELD_TAB_TYPE) ?: TAB_ACTIVE
        mBinding.itemAdapter = mAdapter
    }

    private fun setViewModel() {
        mTabViewModel?.apply {
            activeList.observe(viewLifecycleOwner) {
                if (mTabType == TAB_ACTIVE) {
                    mAdapter.submitList(it)
                }
            }
            deActiveList.observe(viewLifecycleOwner) {
                if (mTabType == TAB_DEACTIVE) {
                    mAdapter.submitList(it)
                }
            }
        }
        mViewModel?.apply {
            subscriptionList.observe(viewLifecycleOwner) {
                mAdapter.submitList(it)
            }
            itemClick.observe(viewLifecycleOwner) {
                // A null item or a null SubscriptionID is ignored; otherwise the ID and the
                // parent's cycle name become the navigation arguments.
                it?.SubscriptionID?.let { subscriptionID ->
                    if (mTabType == TAB_ACTIVE) {
                        mNavController.navigate(
                            PaymentCycleTabFragmentDirections.actionToSubscriptionActive(
                                subscriptionID,
                                mTabViewModel?.mPaymentCycleName
                            )
                        )
                    }else if(mTabType == TAB_DEACTIVE){
                        mNavController.navigate(
                            PaymentCycleTabFragmentDirections.actionToSubscriptionDeActive(
                                subscriptionID,
                                mTabViewModel?.mPaymentCycleName
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val FIELD_TAB_TYPE = "FIELD_TAB_TYPE"
        const val TAB_ACTIVE = "TAB_ACTIVE"
        const val TAB_DEACTIVE = "TAB_DEACTIVE"

        /**
         * Stores tabType in the arguments under FIELD_TAB_TYPE, which initView reads back.
         */
        fun newInstance(tabType: String) =
            PaymentCycleListFragment().apply {
                arguments = Bundle().apply {
                    this.putString(FIELD_TAB_TYPE, tabType)
                }
            }
    }
}
