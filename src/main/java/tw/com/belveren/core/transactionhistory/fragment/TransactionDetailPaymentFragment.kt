/*
 * Shows the payment side of one transaction detail. newInstance packs the payment response into
 * the fragment's arguments and sets its screen tags. onAttach checks that the host implements
 * Listener, sets the back tag and creates the model, and onCreateView binds that model to the
 * layout. The data reaches the model in a coroutine started after inflation, so the bound views
 * fill in once setData runs.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Payment
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailPaymentBinding
import tw.com.belveren.core.transactionhistory.model.TransactionDetailPaymentModel
import v1.Beagle

class TransactionDetailPaymentFragment : BaseFragment() {

    interface Listener : BaseFragmentListener

    private var listener: Listener? = null

    private lateinit var binding: BelverenSdkFragmentTransactionDetailPaymentBinding
    private lateinit var model: TransactionDetailPaymentModel

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        /**
         * The arguments are the only way the data reaches the fragment. A fragment created without
         * this factory has no FIELD_DATA, and the cast in initUIComponents then fails.
         */
        fun newInstance(data: ResGetTransactionDetail_Payment) : TransactionDetailPaymentFragment {
            val fragment = TransactionDetailPaymentFragment()

            val bundle = Bundle()
            bundle.putSerializable(FIELD_DATA, data)
            fragment.arguments = bundle

            fragment.setScreenTag(Beagle.ScreenTag.S2064S, Beagle.ScreenTag.S2064E)

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement Listener, this throws ClassCastException, which is
            // only logged. The null check below then turns it into a crash.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (listener == null) {
            throw NullPointerException("${this::class.java.name} listener is null.")
        }
        (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2147)

        // The model is created here, before onCreateView runs, so binding.model always receives an
        // initialized instance.
        model = TransactionDetailPaymentModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_transaction_detail_payment,
            container,
            false
        )

        binding.model = model

        initUIComponents()

        return binding.root
    }

    private fun initUIComponents() {

        val context = this.requireContext()

        // The arguments are read and handed to the model inside the lifecycle coroutine, after the
        // binding already holds the model.
        lifecycleScope.launch {
            val data = requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_Payment
            model.setData(data, context)
        }
    }
}
