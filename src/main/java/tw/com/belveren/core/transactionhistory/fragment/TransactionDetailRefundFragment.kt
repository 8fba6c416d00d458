/*
 * Shows the refund detail of a transaction. newInstance puts a serialized
 * ResGetTransactionDetail_Refund into the arguments bundle. onAttach loads it into a
 * TransactionDetailRefundModel, onCreateView binds that model to the layout, and its RefundList
 * feeds a vertical RecyclerView. One row checks a maintenance status and then a system feature
 * switch before it opens the bonus list, and another dials a phone number taken from resources.
 * The host context must implement Listener, and the bonus path also needs it to be a
 * TransactionDetailActivity.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.MainScope
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Refund
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.bonus.view.NewBonusListActivity
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailRefundBinding
import tw.com.belveren.core.transactionhistory.TransactionDetailActivity
import tw.com.belveren.core.transactionhistory.TransactionDetailRefundAdapter
import tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.CustomLinkMovementMethod
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.launchProgress
import v1.Beagle

class TransactionDetailRefundFragment : BaseFragment() {

    /**
     * Set from the host context in onAttach, and it stays null only when the cast there fails,
     * which onAttach then turns into an exception.
     */
    private var listener: Listener? = null
    private lateinit var binding: BelverenSdkFragmentTransactionDetailRefundBinding
    private lateinit var model: TransactionDetailRefundModel
    private lateinit var adapter: TransactionDetailRefundAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement Listener makes this cast throw; the exception is only
            // logged, so listener stays null and the check below stops the attach.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (listener == null) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }

        // The model is built here, before onCreateView, because the binding reads it at inflation;
        // missing arguments, or arguments holding another type, make this line throw.
        val data = requireArguments().getSerializable(FIELD_DATA) as ResGetTransactionDetail_Refund

        model = TransactionDetailRefundModel().apply { setData(data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<BelverenSdkFragmentTransactionDetailRefundBinding>(inflater, R.layout.belveren_sdk_fragment_transaction_detail_refund, container, false).apply {
            setModel(model)
        }
        // Runs after setModel so that the observable fields filled in initUIComponents reach a
        // layout that is already bound.
        initUIComponents()

        return binding.root
    }

    private fun initUIComponents() {
        val ctx = requireContext()
        val arrRefundList = model.raw.RefundList
        val transactionType = ApiTransactionType.getByType(model.raw.TransactionType)

        //Setup RecyclerView
        val adapter = TransactionDetailRefundAdapter(ctx, arrRefundList, transactionType)
        this.adapter = adapter

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(ctx).apply { orientation = LinearLayoutManager.VERTICAL }
            this.adapter = adapter
        }

        // The resource strings hold HTML markup, which is turned into styled text before it is
        // pushed into the model fields that the layout displays.
        model.refundBonusFeedbackNotifContent.set(HtmlUtil.fromHtml(requireContext().getString(R.string.transaction_detail_refund_bonus_feedback_noti_content)))

        model.refundBonusFeedbackContentWithPhoneNum.set(HtmlUtil.fromHtml(requireContext().getString(R.string.transaction_detail_refund_bonus_feedback_content_with_phone_number)))

        binding.layAboutBonusList.apply {
            setOnClickListener {
                onBonusList()
            }
        }

        binding.layAboutPhoneNum.apply {
            setOnClickListener {
                onPhoneCallToFM()
            }
        }

        // Turns web addresses in the fee remark into links, and the custom movement method, given
        // the activity, handles taps on them.
        Linkify.addLinks(binding.tvPayFeeRemark, Linkify.WEB_URLS)
        binding.tvPayFeeRemark.movementMethod = CustomLinkMovementMethod(requireActivity())
    }

    private fun onBonusList() {
        // The runnable runs only after the maintenance call returns true; if the switch then
        // blocks BONUS_LIST, its message is shown in an alert whose button callback is empty.
        callGetMaintainStatusApi(Runnable {
            val result = SystemFeatureSwitch(requireContext()).loadConfig().check(SystemSwitchId.BONUS_LIST)

            if (result.check) {
                NewBonusListActivity.onStartActivity(context as BaseActivity)
            } else {
                requireContext().apply {
                    AlertUtil.show(this, getString(R.string.belveren_sdk_default_alert_title), result.message, { dialog, which ->

                    }, getString(R.string.belveren_sdk_default_alert_btn_determine))
                }
            }
        })
    }

    private fun onPhoneCallToFM() {
        val phoneNumber = requireContext().getString(R.string.text_refund_bonus_feedback_fm_phone_number)
        IntentUtil.callPhone(requireContext(), phoneNumber)
    }

    private fun callGetMaintainStatusApi(runnable: Runnable) {
        // Throws ClassCastException if the host is not a TransactionDetailActivity; the host's
        // network process supplies the API's process and the UI component handed to
        // launchProgress.
        val ta = context as TransactionDetailActivity
        val networkApiProcess = ta.aquireNetworkApiProcess()

        MainScope().launchProgress(networkApiProcess.uiComponent) {

            // If the API call throws, the coroutine ends without running the runnable, and a false
            // result skips it too; exceptions thrown by the runnable itself are caught and
            // dropped.
            val isMaintain = try {
                val api = GetMaintainStatusApi(requireContext(), networkApiProcess)
                api.execGetMaintainStatus()
            } catch (e: java.lang.Exception) {
                return@launchProgress
            }

            try {
                if (isMaintain) {
                    runnable.run()
                }
            } catch (e: java.lang.Exception) {

            }
        }
    }

    companion object {

        const val FIELD_DATA = "FIELD_DATA"

        /**
         * The data travels in the arguments bundle, which the fragment framework keeps when it
         * re-creates the fragment, and the screen tags are set on the new instance before it is
         * attached.
         */
        fun newInstance(data: ResGetTransactionDetail_Refund): TransactionDetailRefundFragment {

            return TransactionDetailRefundFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(FIELD_DATA, data)
                arguments = bundle

                setScreenTag(Beagle.ScreenTag.S2071S, Beagle.ScreenTag.S2071E)
                (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A2154)
            }

        }
    }

    /**
     * Empty marker that extends BaseFragmentListener; the host context must implement it, or
     * onAttach throws.
     */
    interface Listener : BaseFragmentListener {

    }

}
