/*
 * Shows the outcome of a payment that arrives as a PaymentQRResultModel extra. onStartActivity
 * packs the result into the intent. onCreate binds the layout, gives the model and presenter to
 * data binding, then calls show() to fill PaymentResultModel from the notification payload, and
 * uses its return value to pick the success or failure views. show must run after mBinding is set,
 * because showDiscountAndBonus writes straight to bound views. Both OK and back go through the
 * presenter, which sets RESULT_OK and finishes.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentResultBinding
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.payment.model.PaymentResultModel
import tw.com.belveren.core.payment.presenter.PaymentResultPresenter
import tw.com.belveren.core.socket.notification.model.SNtfPaymentFail
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil

/**
 * 付款結果: paid (202) or failed (203), with the amounts the till charged.
 */
class PaymentResultActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the Serializable result travels; onCreate reads it back with the
         * same key.
         */
        const val PAYMENT_RESULT = "PAYMENT_RESULT"

        fun onStartActivity(activity: Activity, result: PaymentQRResultModel) {
            activity.startActivity(Intent(activity, PaymentResultActivity::class.java).putExtra(PAYMENT_RESULT, result))
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentResultBinding
    val mModel = PaymentResultModel()
    private lateinit var mPresenter: PaymentResultPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_result)
        initAppBar()
        mPresenter = PaymentResultPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // A missing extra gives null, which show() treats as a failure with only the status text
        // filled in.
        val result = intent.getSerializableExtra(PAYMENT_RESULT) as PaymentQRResultModel?
        val isSuccess = show(result?.data)
        // Success shows the paid block and hides the failure block, and failure does the reverse,
        // so exactly one of the two is visible.
        mBinding.imgStatus.setImageResource(if (isSuccess) R.drawable.ic_pay_result_success_dudu else R.drawable.ic_pay_result_fail_dudu)
        mBinding.llSuccess.visibility = if (isSuccess) View.VISIBLE else View.GONE
        mBinding.reverseFailUI.visibility = if (isSuccess) View.GONE else View.VISIBLE
        // The ad area is hidden for both outcomes.
        mBinding.adLayout.visibility = View.GONE
        mBinding.lyOk.noDoubleClick { mPresenter.onClickOk() }
    }

    /**
     * Shows the notification's amounts; true when it tells a payment made.
     */
    fun show(data: Any?): Boolean {
        // Currency prefix put in front of every amount, so the text is this prefix followed by
        // addComma of the number.
        val nt = getString(R.string.belveren_sdk_default_amount_nt)
        return when (data) {
            is SNtfPaymentSuccess -> {
                mModel.payStatus.set(getString(R.string.belveren_sdk_transaction_status_transaction_success))
                mModel.merchantName.set(data.merchantName)
                mModel.payTypeInfo.set(data.payTypeInfo)
                mModel.tradeAmount.set(nt + AmountUtil.addComma(data.tradeAmount))
                mModel.discountAmt.set(nt + AmountUtil.addComma(data.discountAmt))
                mModel.realAmount.set(nt + AmountUtil.addComma(data.realAmount))
                // The bonus is shown as the bare number, without the currency prefix.
                mModel.feedBackBonus.set(data.feedBackBonus.toString())
                mModel.transferTime.set(data.transferTime)
                // Hides the discount and bonus rows when their values are 0.
                showDiscountAndBonus(data.discountAmt, data.feedBackBonus)
                true
            }
            is SNtfPaymentFail -> {
                mModel.payStatus.set(getString(R.string.belveren_sdk_transaction_status_transaction_fail))
                // The failure payload uses capitalised field names and carries a failure message
                // that the success payload lacks.
                mModel.failMsg.set(data.FailMsg)
                mModel.merchantName.set(data.MerchantName)
                mModel.payTypeInfo.set(data.PayTypeInfo)
                mModel.tradeAmount.set(nt + AmountUtil.addComma(data.TradeAmount))
                // A null discount counts as 0, so the text reads the prefix followed by 0 and the
                // discount row is hidden.
                mModel.discountAmt.set(nt + AmountUtil.addComma(data.DiscountAmt ?: 0))
                mModel.realAmount.set(nt + AmountUtil.addComma(data.RealAmount))
                mModel.transferTime.set(data.TransferTime)
                // A failed payment earns no bonus, so the bonus row is always hidden here.
                showDiscountAndBonus(data.DiscountAmt ?: 0, 0)
                false
            }
            else -> {
                // Any other payload, null included, leaves every field except the status empty.
                mModel.payStatus.set(getString(R.string.belveren_sdk_transaction_status_transaction_fail))
                false
            }
        }
    }

    /** A discount or a bonus of 0 is not shown. */
    private fun showDiscountAndBonus(discountAmt: Int, feedBackBonus: Int) {
        // Negative values hide the rows too, because only values above 0 count.
        val discount = if (discountAmt > 0) View.VISIBLE else View.GONE
        mBinding.DiscountAmtUI.visibility = discount
        mBinding.DiscountAmtLine.visibility = discount
        val bonus = if (feedBackBonus > 0) View.VISIBLE else View.GONE
        mBinding.FeedBackBonusUI.visibility = bonus
        mBinding.FeedBackBonusLine.visibility = bonus
    }

    /**
     * Back returns RESULT_OK, the same as the OK button, instead of a plain close.
     */
    override fun onBackPressed() = mPresenter.onClickOk()
}
