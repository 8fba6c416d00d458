/*
 * Shows a refund screen for one transaction. The caller passes the transaction detail as an intent
 * extra, and the activity copies its PlusTradeNo into a data-bound RefundModel. It then asks
 * RefundPresenter to load the refund info. Public methods let the OK button and the error text be
 * switched on and off. Pressing OK asks the presenter to send the refund, and a successful
 * finishRefund shows a dialog whose button returns RESULT_OK to the calling fragment.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkRefundActivityBinding
import tw.com.belveren.core.transactionhistory.model.RefundModel
import tw.com.belveren.core.transactionhistory.presenter.RefundPresenter
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

class RefundActivity : BaseActivity(), RefundPresenter.ViewI {
    private lateinit var binding: BelverenSdkRefundActivityBinding
    private lateinit var mModel: RefundModel
    private lateinit var mPresenter: RefundPresenter
    private lateinit var appBarUpdater: BaseAppBarUpdater
    private lateinit var data: ResGetTransactionDetail_Receive
    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen and back tags are set before super.onCreate, so they are already in place when
        // BaseActivity's own onCreate runs.
        setScreenTag(Beagle.ScreenTag.S4031S, Beagle.ScreenTag.S4031E)
        setBackTag(Beagle.ActionTag.A4092)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_refund_activity)
        // The extra is required: startActivityForResult below puts it there, and if it is missing
        // this cast throws instead of giving null.
        data = intent.getSerializableExtra(FIELD_DATA) as ResGetTransactionDetail_Receive

        mModel = RefundModel()
        // The presenter and the layout binding get the same RefundModel instance, so values the
        // presenter writes appear in the bound views.
        mPresenter = RefundPresenter(this, mModel, this, networkApiProcess)
        binding.mModel = mModel
        binding.mPresenter = mPresenter

        initAppBar()
        initUIComponents()
        // Runs last, after the presenter and binding exist, because it writes to the model and
        // starts the presenter's refund-info request.
        toRefund(data)
    }

    fun setEdtSelection(str: String) {
        LogUtil.log("退款", "str.length = ${str.length}")
        // Moves the cursor after the last character, for example to index 4 for "1500". The click
        // listener is replaced on every call, so only one tag listener stays attached.
        binding.refundAmountApi.setSelection(str.length)
        binding.refundAmountApi.setOnClickListener {
            tag(Beagle.EventTag.E4045)
        }
    }

    fun setErrorShow() {
        binding.txtError.visibility = View.VISIBLE
        tag(Beagle.EventTag.E4046)
    }

    fun setErrorNoShow() {
        binding.txtError.visibility = View.GONE
    }

    private fun initUIComponents() {
        val toolbarLayout = binding.toolbarLayout
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)

        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_transaction_detail_title1), true)
        binding.btnOk.setOnClickListener {
            mPresenter.doSentRefundMsg()
            tag(Beagle.ActionTag.A4091)
        }
    }

    private fun finishMe(isSuccess: Boolean = false) {
        setResult(if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    fun setBtnEnableFalse() {
        binding.btnOk.isEnabled = false
    }

    fun setBtnEnableTrue() {
        binding.btnOk.isEnabled = true
    }

    private fun toRefund(data: ResGetTransactionDetail_Receive) {
        mModel.PlusTradeNo.set(data.PlusTradeNo)
        mPresenter.doGetRefundInfo()
    }

    /**
     * Only success is handled here: with false the screen stays open. RESULT_OK is set only when
     * the dialog's button callback runs finishMe(true).
     */
    override fun finishRefund(isSuccess: Boolean) {
        if (isSuccess){
            val msg = getString(R.string.belveren_sdk_transaction_refund_success)
            AlertUtil.showRefund(this, msg,"  " , { dialog, which ->
                finishMe(true)
                tag(Beagle.ActionTag.A4093)
            })
        }
    }

    companion object {
        fun startActivityForResult(fragment: Fragment, reqCode: Int, data: ResGetTransactionDetail_Receive) {
            val intent = Intent(fragment.context, RefundActivity::class.java)
            intent.putExtra(FIELD_DATA, data)
            fragment.startActivityForResult(intent, reqCode)
        }

        const val FIELD_DATA = "FIELD_DATA"
    }
}
