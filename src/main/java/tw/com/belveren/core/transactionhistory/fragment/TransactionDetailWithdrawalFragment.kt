/*
 * Shows one withdrawal record in a read-only view. newInstance serializes the record into the
 * fragment arguments. onAttach checks that the host implements Listener, then builds the model
 * from those arguments. onCreateView binds only the model to the layout, because there is no
 * presenter or user action here. The model has to be built in onAttach before the view is created.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Withdrawal
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailWithdrawalBinding
import tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel
import v1.Beagle

class TransactionDetailWithdrawalFragment : BaseFragment() {

	private lateinit var binding : BelverenSdkFragmentTransactionDetailWithdrawalBinding
	private lateinit var model : TransactionDetailWithdrawalModel
	private var listener : Listener? = null

	companion object {

		const val FIELD_DATA = "FIELD_DATA"

		fun newInstance(data : ResGetTransactionDetail_Withdrawal) : TransactionDetailWithdrawalFragment {

			val fragment = TransactionDetailWithdrawalFragment()
			val args = Bundle()
			args.putSerializable(FIELD_DATA, data)
			fragment.arguments = args
			fragment.setScreenTag(Beagle.ScreenTag.S2067S, Beagle.ScreenTag.S2067E)
			return fragment
		}
	}

	override fun onAttach(context : Context) {
		super.onAttach(context)
		try {
			// A host that is not a Listener makes the cast throw. The exception is logged and
			// listener stays null, so the next line throws.
			this.listener = context as Listener?
		} catch (e : Exception) {
			this.logger.exceptionLog(e)
		}
		if (null == this.listener) throw NullPointerException("${this.javaClass.name} listener is null.")
		(activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2150)
		// The arguments must come from newInstance. Missing arguments make requireArguments throw,
		// and another payload type fails the cast.
		val data = this.requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_Withdrawal
		this.model = TransactionDetailWithdrawalModel()
		this.model.setData(data)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedData : Bundle?) : View? {
		super.onCreateView(inflater, container, savedData)
		this.binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_transaction_detail_withdrawal, container, false)
		this.binding.model = this.model
		this.initUIComponents()
		return this.binding.root
	}

	private fun initUIComponents() {
		val context = this.requireContext()
	}

	/**
	 * The interface adds nothing to BaseFragmentListener, so a host only has to declare it to pass
	 * the check in onAttach.
	 */
	interface Listener : BaseFragmentListener {
	}
}
