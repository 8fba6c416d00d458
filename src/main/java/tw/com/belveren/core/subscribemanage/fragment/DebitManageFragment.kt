/*
 * Runs the debit management screen, which has two RecyclerViews filled from LiveData on
 * DebitManageViewModel: one for debit partners and one for payment cycles. onAttach requires the
 * host to implement BaseFragmentListener, which is later used to set the app bar title.
 * onViewCreated attaches the adapters before it starts observing, so lists arriving from the view
 * model find their adapters already in place. Click events from the view model become navigation:
 * read-more opens a web view with a title and URL, and a payment cycle click opens the payment
 * cycle tab with that item.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentDebitManageBinding
import tw.com.belveren.core.subscribemanage.DebitPartnersAdapter
import tw.com.belveren.core.subscribemanage.PaymentCycleAdapter
import tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel

class DebitManageFragment : BaseMVVMFragment<DebitManageViewModel>() {

    private lateinit var mListener: BaseFragmentListener

    private val mNavController: NavController by lazy { findNavController() }
    private lateinit var mBinding: FragmentDebitManageBinding

    /**
     * Built lazily on first use in initView. The !! throws if mViewModel is still null at that
     * point.
     */
    private val mPaymentCycleAdapter: PaymentCycleAdapter by lazy {
        PaymentCycleAdapter(
            requireContext(), mViewModel!!
        )
    }

    private val mPartnersAdapter: DebitPartnersAdapter by lazy {
        DebitPartnersAdapter(requireContext())
    }

    /**
     * A failed cast is only logged here. The isInitialized check then turns a missing listener
     * into a NullPointerException naming this fragment class, so a host that does not implement
     * the interface fails at attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!::mListener.isInitialized) {
            throw NullPointerException("${this.javaClass.name} listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_debit_manage, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setObserve()
    }

    private fun initView() {
        mBinding.apply {
            // Ties the layout's LiveData expressions to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel

            val context = requireContext()
            // Kept in a local so the scroll listener below can query visible positions on this
            // same instance.
            val layoutManager = object : LinearLayoutManager(context) {}
            rvPartners.layoutManager = layoutManager
            rvPartners.adapter = mPartnersAdapter

            // Shows "read more" while some partners are still off screen
            rvPartners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example with 6 partners: when items 0 to 3 are fully visible, 3 goes to
                    // setMaxPosition and 6 > 4 shows read-more; when item 5 is fully visible, 6 >
                    // 6 fails and read-more hides. A result of 0 or NO_POSITION (-1) changes
                    // nothing, and the size !! throws if partnersList has no value yet.
                    val visiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (visiblePosition > 0) {
                        mPartnersAdapter.setMaxPosition(visiblePosition)
                        txtReadMore.visibility =
                            if (mViewModel?.partnersList?.value?.size!! > visiblePosition + 1) View.VISIBLE else View.GONE
                    }
                }
            })

            rvPaymentCycle.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvPaymentCycle.adapter = mPaymentCycleAdapter
        }
    }

    /**
     * Each list update replaces the matching adapter's contents with the view model's latest list.
     */
    private fun setObserve() {
        mViewModel?.apply {

            partnersList.observeLifeCycle {
                mPartnersAdapter.submitList(it)
            }

            paymentCycleList.observeLifeCycle {
                mPaymentCycleAdapter.submitList(it)
            }

            // The title comes from a string resource and the URL from the click event, and both
            // travel under fixed keys in the bundle.
            readMoreClick.observeLifeCycle { url ->
                val args = bundleOf(
                    "field_title" to requireContext().getString(R.string.text_subscribe_debit_partners_title),
                    "field_url" to url
                )
                mNavController.navigate(R.id.actionToStoreListWebView, args)
            }

            // DebitManageFragmentDirections puts the clicked item into the argument bundle under
            // paymentCycleItem.
            paymentCycleClick.observeLifeCycle { item ->
                mNavController.navigate(DebitManageFragmentDirections.actionToPaymentCycleTab(item))
            }
        }
    }


    /**
     * The title is set on every resume rather than once, so it is applied again when this screen
     * returns to view after navigating away.
     */
    override fun onResume() {
        super.onResume()

        mListener.appBarUpdater.setPageTitle(
            getString(R.string.text_subscribe_debit_manage_title),
            true
        )
    }
}
