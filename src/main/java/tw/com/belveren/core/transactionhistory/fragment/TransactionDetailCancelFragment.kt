/*
 * Displays a cancel-type transaction-detail response as a data-bound layout plus a vertical list
 * built from its RefundList. newInstance stores the response in the arguments. onAttach checks the
 * host and wraps the response in a TransactionDetailCancelModel. onCreateView binds that model and
 * fills the RecyclerView, so it depends on onAttach having set the lateinit model first.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Cancel
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailCancelBinding
import tw.com.belveren.core.transactionhistory.TransactionDetailRefundAdapter
import tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel

import v1.Beagle

class TransactionDetailCancelFragment : BaseFragment() {
    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        /**
         * The response travels in the arguments Bundle as a Serializable, so it is still there
         * when the system recreates the fragment. Both screen tags are handed to the base class
         * before the fragment is returned.
         */
        fun newInstance(data: ResGetTransactionDetail_Cancel): TransactionDetailCancelFragment {
            val fragment = TransactionDetailCancelFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_DATA, data)
                }
            }
            fragment.setScreenTag(Beagle.ScreenTag.S2071S, Beagle.ScreenTag.S2071E)
            return fragment
        }
    }

    interface Listener : BaseFragmentListener {

    }

    private var listener: Listener? = null

    private lateinit var binding: BelverenSdkFragmentTransactionDetailCancelBinding
    private lateinit var model: TransactionDetailCancelModel
    private lateinit var adapter: TransactionDetailRefundAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2154)
        try {
            // If the host does not implement Listener, this cast throws. The exception is only
            // logged, which leaves listener null, so the next line aborts attachment with a
            // NullPointerException.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (listener == null) throw NullPointerException("${javaClass.name} listener is null.")

        // Built here rather than in onCreateView so the model already exists when the layout is
        // bound. A missing or differently typed argument makes the cast throw.
        model = TransactionDetailCancelModel().apply {
            setData(requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_Cancel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.belveren_sdk_fragment_transaction_detail_cancel,
                container,
                false
            )
        binding.model = model

        initUIComponents()

        return binding.root
    }

    /**
     * Init all UI components.
     */
    private fun initUIComponents() {
        val context = requireContext()

        // The adapter takes the raw refund list and the ApiTransactionType looked up from the
        // response's TransactionType code.
        adapter =
            TransactionDetailRefundAdapter(
                context,
                model.raw.RefundList,
                ApiTransactionType.getByType(model.raw.TransactionType)
            )

        binding.rvList.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            // The qualified reference is required because a bare adapter inside apply means the
            // RecyclerView's own property, which would assign it to itself.
            adapter = this@TransactionDetailCancelFragment.adapter
        }
    }
}
