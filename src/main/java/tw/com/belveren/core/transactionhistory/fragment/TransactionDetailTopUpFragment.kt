/*
 * Shows the details of one top-up transaction and lets the user start a revoke when the top-up is
 * not a BelveRen one. The record is serialized into the arguments by newInstance. onAttach
 * requires the host to implement Listener, then builds the model and a presenter that uses the
 * host's network API process, and loads the record into the model. onAttach must run before
 * onCreateView, which binds both objects to the layout and picks the visible sections from the
 * top-up type. The presenter calls toRevokeTopUp to open the revoke screen, and an OK result from
 * that screen is passed to the host through revokeTopUpOk.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTopUpType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailTopUpBinding
import tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel
import tw.com.belveren.core.transactionhistory.presenter.TransactionDetailTopUpPresenter
import tw.com.belveren.core.wallet.RevokeTopUpActivity
import v1.Beagle

/**
 * Shows one top-up record. BelveRen top-ups show balance and remark, while other types offer a
 * revoke action.
 */
class TransactionDetailTopUpFragment : BaseFragment(),
    TransactionDetailTopUpPresenter.ViewI {

    private lateinit var binding: BelverenSdkFragmentTransactionDetailTopUpBinding
    private lateinit var listener: Listener
    private lateinit var model: TransactionDetailTopUpModel
    private lateinit var presenter: TransactionDetailTopUpPresenter
    /**
     * The same code is used to launch the revoke screen in toRevokeTopUp and to recognise its
     * result in onActivityResult, so the two must stay equal.
     */
    private val REQ_CODE_REVOKE_TOP_UP = 1

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(data: ResGetTransactionDetail_TopUp): TransactionDetailTopUpFragment {
            val fragment = TransactionDetailTopUpFragment()
            val args = Bundle()
            args.putSerializable(FIELD_DATA, data)
            fragment.arguments = args
            fragment.setScreenTag(Beagle.ScreenTag.S2063S, Beagle.ScreenTag.S2063E)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a Listener makes the cast throw. The exception is only logged, which
        // leaves the lateinit unset so the check below can fail with the class name.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::listener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }
        (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2145)

        // This relies on the arguments set by newInstance. Without them, requireArguments throws,
        // and a different payload type fails the cast.
        val data = requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_TopUp
        model = TransactionDetailTopUpModel()
        // The presenter receives the model and this fragment as its view before the data is set,
        // so it reads the record through the shared model.
        presenter = TransactionDetailTopUpPresenter(model, this, listener.aquireNetworkApiProcess())
        model.setData(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_transaction_detail_top_up, container, false)
        binding.model = model
        binding.presenter = presenter
        initView()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the revoke request reaches the host. A cancelled result or any
        // other request code is ignored.
        if (requestCode == REQ_CODE_REVOKE_TOP_UP) {
            if (resultCode == Activity.RESULT_OK) {
                listener.revokeTopUpOk()
            }
        }
    }

    private fun initView() {
        // The model keeps the top-up type as a label resource id, so it is compared with the
        // BelveRen label id and not with an enum value.
        if (model.topUpType.get() == ApiTopUpType.BelveRen.resIdLabel) {
            // TextUtils.isEmpty is true for both null and "", so a missing balance or remark hides
            // its row.
            binding.layBalance.visibility = if (TextUtils.isEmpty(model.belveRenBalance.get())) View.GONE else View.VISIBLE
            binding.layRemark.visibility = if (TextUtils.isEmpty(model.topUpMark.get())) View.GONE else View.VISIBLE
            binding.layRevokeTopUp.visibility = View.GONE
        }
        else {
            binding.layBalance.visibility = View.GONE
            binding.layRemark.visibility = View.GONE
            binding.layRevokeTopUp.visibility = View.VISIBLE
        }
    }

    interface Listener : BaseFragmentListener {
        fun revokeTopUpOk()
    }

    // Implement TransactionDetailTopUpPresenter.ViewI

    override fun toRevokeTopUp(data: ResGetTransactionDetail_TopUp) {
        // Launching through the fragment sends the result back to this fragment's onActivityResult
        // with REQ_CODE_REVOKE_TOP_UP.
        RevokeTopUpActivity.startActivityForResult(this, REQ_CODE_REVOKE_TOP_UP, data)
    }
}
