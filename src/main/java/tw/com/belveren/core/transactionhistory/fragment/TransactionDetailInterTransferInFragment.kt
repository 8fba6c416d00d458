/*
 * Displays an inter-transfer-in transaction-detail response through a data-bound layout with no
 * extra views. newInstance puts the response into the arguments and sets the screen tags. onAttach
 * checks the host, sets the back tag and wraps the response in a
 * TransactionDetailInterTransferModel. onCreateView binds that model, so it relies on onAttach
 * having run.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferIn
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferInBinding
import tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel

import v1.Beagle

class TransactionDetailInterTransferInFragment : BaseFragment() {

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(data: ResGetTransactionDetail_InterTransferIn): TransactionDetailInterTransferInFragment {
            val fragment = TransactionDetailInterTransferInFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_DATA, data)
                }
            }
            fragment.setScreenTag(Beagle.ScreenTag.S2066S, Beagle.ScreenTag.S2066E)
            return fragment
        }
    }

    interface Listener : BaseFragmentListener {

    }

    private var listener: Listener? = null
    private lateinit var binding: FragmentTransactionDetailInterTransferInBinding
    private lateinit var model: TransactionDetailInterTransferModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Listener makes this cast throw. The exception is only
            // logged, and the null check below then stops attachment before the back tag is set.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (listener == null) throw NullPointerException("${javaClass.name} listener is null.")
        (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2149)

        // The same model class also serves the outgoing-transfer fragment; here it receives the
        // incoming response. A missing argument makes the cast throw.
        model = TransactionDetailInterTransferModel().apply {
            setData(requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_InterTransferIn)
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
                R.layout.fragment_transaction_detail_inter_transfer_in,
                container,
                false
            )
        // The layout reads every value from the model through data binding; this fragment attaches
        // no adapters or click handlers of its own.
        binding.model = model
        return binding.root
    }
}
