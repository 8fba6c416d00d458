/*
 * Displays an inter-transfer-out transaction-detail response through a data-bound layout.
 * newInstance stores the response in the arguments and sets the screen tags. onAttach verifies the
 * host, sets the back tag and builds a TransactionDetailInterTransferModel from the response.
 * onCreateView binds that model, so attachment must come first.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferOut
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferOutBinding
import tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel

import v1.Beagle

class TransactionDetailInterTransferOutFragment : BaseFragment() {

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(data: ResGetTransactionDetail_InterTransferOut): TransactionDetailInterTransferOutFragment {
            val fragment = TransactionDetailInterTransferOutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_DATA, data)
                }
            }
            fragment.setScreenTag(Beagle.ScreenTag.S2065S, Beagle.ScreenTag.S2065E)
            return fragment
        }
    }

    interface Listener : BaseFragmentListener {

    }

    private var listener: Listener? = null
    private lateinit var binding: FragmentTransactionDetailInterTransferOutBinding
    private lateinit var model: TransactionDetailInterTransferModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws for a host without Listener and is only logged, so the following
            // null check raises the NullPointerException. That happens before the back tag is set.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (listener == null) throw NullPointerException("${javaClass.name} listener is null.")
        (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2148)

        // This is the model class the incoming-transfer fragment also uses, fed here with the
        // outgoing response. The cast fails if the argument is absent.
        model = TransactionDetailInterTransferModel().apply {
            setData(requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_InterTransferOut)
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
                R.layout.fragment_transaction_detail_inter_transfer_out,
                container,
                false
            )
        // No lifecycle owner is set, so the binding shows the model's values as they are when
        // bound.
        binding.model = model
        return binding.root
    }
}
