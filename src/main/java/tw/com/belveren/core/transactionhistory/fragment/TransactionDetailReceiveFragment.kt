/*
 * Shows the receiving side of one transaction detail and lets the user start a refund. onAttach
 * reads the response from the arguments, builds the model and a presenter around it, and picks
 * analytics screen and back tags from the transaction status. onCreateView then binds the model
 * and presenter to the layout and fills a list of past refunds. When toRefund is called,
 * RefundActivity starts for a result, and only a successful result is passed up to the host
 * through Listener.refundOk.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailReceiveBinding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.transactionhistory.RefundActivity
import tw.com.belveren.core.transactionhistory.TransactionDetailRefundAdapter
import tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel
import tw.com.belveren.core.transactionhistory.presenter.TransactionDetailReceivePresenter
import v1.Beagle

class TransactionDetailReceiveFragment : BaseFragment(), TransactionDetailReceivePresenter.ViewI {

    interface Listener : BaseFragmentListener {
        fun refundOk()
    }

    /**
     * This stays uninitialized if the host is not a Listener, and the isInitialized check in
     * onAttach turns that into an exception.
     */
    private lateinit var listener: Listener

    private lateinit var binding: BelverenSdkFragmentTransactionDetailReceiveBinding
    private lateinit var model: TransactionDetailReceiveModel
    private lateinit var presenter: TransactionDetailReceivePresenter
    private lateinit var adapter: TransactionDetailRefundAdapter

    /**
     * onActivityResult matches this request code to recognise the return from RefundActivity.
     */
    private val REQ_CODE_REFUND = 1


    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(
            data: ResGetTransactionDetail_Receive
        ) : TransactionDetailReceiveFragment {

            val fragment = TransactionDetailReceiveFragment()

            val bundle = Bundle()
            bundle.putSerializable(FIELD_DATA, data)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!::listener.isInitialized) {
            throw NullPointerException("${this::class.java.name} listener is null.")
        }

        // Unlike the payment detail, the data is loaded in onAttach, so the model state exists
        // before onCreateView binds it. The !! fails if the fragment was built without
        // newInstance.
        val data = arguments!!.getSerializable(FIELD_DATA) as ResGetTransactionDetail_Receive
        val dataSource = PrefsDataSource
        model = TransactionDetailReceiveModel()
        presenter = TransactionDetailReceivePresenter(model, this)
        model.setData(data, dataSource)

        // This reads the status that setData has just filled in. Received results get the S2069
        // tags, and refunded, cancelled, failed-refund or partly refunded ones get S2070. Any
        // other status sets no tags at all.
        when (model.transactionStatus.get()) {
            ApiTransactionStatus.ReceiveSuccess, ApiTransactionStatus.ReceiveFail -> {
                setScreenTag(Beagle.ScreenTag.S2069S, Beagle.ScreenTag.S2069E)
                (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2151)
            }
            ApiTransactionStatus.RefundSuccess,
            ApiTransactionStatus.CancelPayment,
            ApiTransactionStatus.RefundFail,
            ApiTransactionStatus.RefundPartFinish -> {
                setScreenTag(Beagle.ScreenTag.S2070S, Beagle.ScreenTag.S2070E)
                (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2153)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_transaction_detail_receive,
            container,
            false
        )

        binding.model = model
        binding.presenter = presenter

        initUIComponents()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQ_CODE_REFUND -> {
                // A cancelled or failed refund screen leaves the host untouched. Only RESULT_OK
                // notifies it.
                if (resultCode != Activity.RESULT_OK) return

                listener.refundOk()
            }
        }
    }

    private fun initUIComponents() {

        val context = this.requireContext()

        // 退款
        val refundList = model.raw.RefundList
        // RefundList and TransactionType come from the raw response kept by the model, so the
        // adapter can only be built after setData has run in onAttach.
        val type = ApiTransactionType.getByType(model.raw.TransactionType)
        adapter = TransactionDetailRefundAdapter(context, refundList, type)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = adapter

    }

    /**
     * This is called through the ViewI interface. The outcome comes back in onActivityResult under
     * REQ_CODE_REFUND.
     */
    override fun toRefund(data: ResGetTransactionDetail_Receive) {
        RefundActivity.startActivityForResult(this, REQ_CODE_REFUND, data)
    }

}
