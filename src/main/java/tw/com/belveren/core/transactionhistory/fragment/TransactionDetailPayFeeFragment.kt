/*
 * Displays a pay-fee transaction detail through a view model rather than a plain model.
 * newInstance stores the response in the arguments, and the lazy data property reads it back on
 * first use. onAttach only checks that the host implements BaseFragmentListener. onCreateView
 * binds the view model, and onViewCreated then supplies the currency unit and the response to it
 * and makes web addresses in the remark clickable.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_PayFee
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentTransactionDetailPayFeeBinding
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailPayFeeViewModel
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.CustomLinkMovementMethod

class TransactionDetailPayFeeFragment : BaseMVVMFragment<TransactionDetailPayFeeViewModel>() {

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(data: ResGetTransactionDetail_PayFee): TransactionDetailPayFeeFragment {
            return TransactionDetailPayFeeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_DATA, data)
                }
            }
        }
    }

    private lateinit var binding: FragmentTransactionDetailPayFeeBinding
    private var mListener: BaseFragmentListener? = null
    /**
     * Lazy, so the arguments are read once, on first access in onViewCreated; a missing argument
     * makes the cast throw there.
     */
    private val data: ResGetTransactionDetail_PayFee by lazy {
        requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_PayFee
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        // Reached when the cast above failed and was only logged, so attachment stops here.
        if (mListener == null) throw NullPointerException("${javaClass.name} listener is null.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_detail_pay_fee, container, false)
        // If the layout expressions use LiveData, data binding updates them only when a lifecycle
        // owner is set.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mViewModel is nullable, so both calls are skipped when it is absent. The unit text comes
        // from the TWD currency resource.
        mViewModel?.unit = requireContext().resources.getString(CurrencyType.TWD.resId)
        mViewModel?.setPayFeeTransactionDetail(data)

        // Linkify scans only the text view's current content, so just URLs present at this point
        // become links. The movement method is what lets taps on those spans be handled.
        Linkify.addLinks(binding.tvPayFeeRemark, Linkify.WEB_URLS)
        binding.tvPayFeeRemark.movementMethod = CustomLinkMovementMethod(requireActivity())
    }
}
