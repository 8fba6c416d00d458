/*
 * Hosts a payment cycle's subscription screen and pages between two list tabs in a ViewPager. It
 * takes the PaymentCycleItem from the navigation arguments and sets the page title through the
 * hosting activity's listener. When an item is present, its type and name are passed to the view
 * model and the subscription list is requested. Child list fragments read their lists from a
 * PaymentCycleTabViewModel scoped to this fragment. onAttach requires the host to implement
 * BaseFragmentListener before onViewCreated uses it.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.navArgs

import com.google.android.material.tabs.TabLayoutMediator

import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentPaymentCycleTabBinding
import tw.com.belveren.core.subscribemanage.PaymentCycleTabAdapter
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleTabViewModel

class PaymentCycleTabFragment : BaseMVVMFragment<PaymentCycleTabViewModel>() {

    private lateinit var mBinding: FragmentPaymentCycleTabBinding

    private lateinit var mListener: BaseFragmentListener

    private lateinit var mPageAdapter: PaymentCycleTabAdapter

    private var mModel: PaymentCycleItem? = null
    private val mArgs: PaymentCycleTabFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseFragmentListener makes the cast fail; the error is logged and
        // the check below then throws.
        try {
            mListener = context as BaseFragmentListener
        }catch(e: Exception){
            logger.exceptionLog(e)
        }
        if (!::mListener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_cycle_tab,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = mArgs.paymentCycleItem
        // An absent item gives an empty title.
        mListener.appBarUpdater.setPageTitle(mModel?.paymentCycleName ?: "", true)
        initView()
        setViewModel()
    }

    private fun initView() {
        mPageAdapter =
            PaymentCycleTabAdapter(
                childFragmentManager,
                lifecycle
            )
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            layViewPager.adapter = mPageAdapter
            // Position 1 gets the inactive title and every other position gets the active one; the
            // number of tabs comes from the adapter.
            TabLayoutMediator(layTab, layViewPager){tab, position ->
                if(position == 1){
                    tab.text = requireContext().getString(R.string.text_subscribe_payment_cycle_deactive_tab_title)
                }else{
                    tab.text = requireContext().getString(R.string.text_subscribe_payment_cycle_active_tab_title)
                }
            }.attach()
        }
    }

    private fun setViewModel() {
        mViewModel?.apply {
            // Without an item from the arguments, no type is set and no list is requested.
            mModel?.also {
                setType(
                    type = mModel!!.paymentCycle,
                    name = mModel!!.paymentCycleName
                )
                getSubscriptionList()
            }
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
