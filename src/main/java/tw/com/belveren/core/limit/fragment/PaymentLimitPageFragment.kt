/*
 * Shows the member's monthly spending, monthly receiving and top-up limits as text and progress
 * bars. The fragment creates PaymentLimitPagePresenter on attach and asks it to load once the view
 * exists. The presenter stores the reply in PaymentLimitPageModel and calls showLimits back. Each
 * limit is drawn by the same helper, which uses the presenter's formatting functions.
 */
package tw.com.belveren.core.limit.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentPaymentLimitBinding
import tw.com.belveren.core.limit.model.PaymentLimitPageModel
import tw.com.belveren.core.limit.presenter.PaymentLimitPagePresenter

/**
 * 交易額度: how much of the monthly spending, monthly receiving and top-up limits is used.
 */
class PaymentLimitPageFragment : BaseFragment() {

    companion object {
        /**
         * The tag used when PaymentLimitActivity puts this fragment in its frame.
         */
        val FRAGMENT_TAG_NAME: String = PaymentLimitPageFragment::class.java.name
        fun newInstance() = PaymentLimitPageFragment()
    }

    private lateinit var binding: BelverenSdkFragmentPaymentLimitBinding
    private val mModel = PaymentLimitPageModel()
    private lateinit var mPresenter: PaymentLimitPagePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is created on attach because onCreateView puts it into the binding. The
        // host must implement BaseFragmentListener, or this cast throws.
        mPresenter = PaymentLimitPagePresenter(this, mModel, (context as BaseFragmentListener).aquireNetworkApiProcess())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BelverenSdkFragmentPaymentLimitBinding.inflate(inflater, container, false)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts after the view exists, so showLimits always finds the binding ready.
        mPresenter.getAccountLimitInfo()
    }

    fun showLimits(info: ResGetAccountLimitInfo) {
        show(binding.monthExpendLimitText, binding.monthExpendLimitProgressbar, info.MonthExpendAmt, info.MonthExpendLimit)
        show(binding.monthReceivedLimitText, binding.monthReceivedLimitProgressbar, info.MonthReceivedAmt, info.MonthReceivedLimit)
        show(binding.topupLimitText, binding.topupLimitProgressbar, info.TopUpAmt, info.TopUpLimit)
    }

    private fun show(text: TextView, bar: ProgressBar, used: Long, limit: Long) {
        text.text = PaymentLimitPagePresenter.usedOfLimit(used, limit)
        // A max of 100 matches percentUsed's 0-100 range. For example, 2,500 used of 10,000 fills
        // a quarter of the bar.
        bar.max = 100
        bar.progress = PaymentLimitPagePresenter.percentUsed(used, limit)
    }
}
