/*
 * Shows the detail of a salary transaction through a TransactionDetailSalaryViewModel. newInstance
 * stores a serialized ResGetTransactionDetail_Salary in the arguments. onCreateView inflates the
 * data-bound layout and wires the view model and lifecycle owner to it. It then sets the currency
 * unit to the TWD resource string and hands the data to the view model. The host context must
 * implement BaseFragmentListener.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Salary
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentTransactionDetailSalaryBinding
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel
import tw.com.belveren.core.util.CurrencyType

class TransactionDetailSalaryFragment : BaseMVVMFragment<TransactionDetailSalaryViewModel>() {

    private var mListener: BaseFragmentListener? = null
    private lateinit var mBinding: FragmentTransactionDetailSalaryBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without BaseFragmentListener makes this cast throw; the exception is logged,
            // mListener stays null, and the check below throws NullPointerException instead.
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (mListener == null) {
            throw NullPointerException(
                javaClass.name + " listener is null."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction_detail_salary,
            container,
            false
        )

        initView()

        //init data
        val data = requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_Salary
        // The not-null assertion throws if the base class has not created mViewModel by this
        // point; the unit is the display string from the TWD resource.
        mViewModel!!.unit = requireContext().resources.getString(CurrencyType.TWD.resId)
        mViewModel?.setData(data)
        return mBinding.root
    }

    private fun initView() {
        mBinding.apply {
            // With the fragment as lifecycle owner the binding can follow lifecycle-aware data in
            // the view model, and this is wired before setData runs.
            lifecycleOwner = this@TransactionDetailSalaryFragment
            viewModel = mViewModel
        }
    }

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        /**
         * The data is passed only through the arguments bundle and read back in onCreateView;
         * unlike the refund fragment, no screen tags are set here.
         */
        fun newInstance(data: ResGetTransactionDetail_Salary): TransactionDetailSalaryFragment {

            return TransactionDetailSalaryFragment().apply {
                val bundle = Bundle().apply {
                    putSerializable(FIELD_DATA, data)
                }
                arguments = bundle

            }
        }
    }

}
