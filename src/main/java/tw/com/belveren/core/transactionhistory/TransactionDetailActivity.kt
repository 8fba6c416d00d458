/*
 * Shows the details of one transaction, identified by the trade number and integer type passed in
 * the launching Intent. onCreate hands both to TransactionDetailPresenter, which fetches the
 * detail and answers through one of the typed show overloads. Each overload puts the matching
 * fragment into the single container. The fragments report back through their Listener callbacks.
 * The presenter's refreshListAfterBack flag is the state shared between refundOk and
 * onBackPressed, and it decides whether the caller receives RESULT_OK or RESULT_CANCELED.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Cancel
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferIn
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferOut
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_PayFee
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Payment
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Refund
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Salary
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Withdrawal
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailCancelFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailInterTransferInFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailInterTransferOutFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailPayFeeFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailPaymentFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailReceiveFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailRefundFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailSalaryFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailTopUpFragment
import tw.com.belveren.core.transactionhistory.fragment.TransactionDetailWithdrawalFragment
import tw.com.belveren.core.transactionhistory.presenter.TransactionDetailPresenter
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

class TransactionDetailActivity : BaseActivity(),
    TransactionDetailPresenter.ViewI,
    TransactionDetailPaymentFragment.Listener,
    TransactionDetailRefundFragment.Listener,
    TransactionDetailCancelFragment.Listener,
    TransactionDetailTopUpFragment.Listener,
    TransactionDetailInterTransferOutFragment.Listener,
    TransactionDetailInterTransferInFragment.Listener,
    TransactionDetailWithdrawalFragment.Listener,
    TransactionDetailReceiveFragment.Listener {


    companion object {
        /**
         * Launches without requesting a result, so any result set by finishMe or
         * finishMeAndLastPage is not delivered to the caller.
         */
        fun startActivity(activity: Activity, tradeNo: String, transactionType: Int) {
            Intent(activity, TransactionDetailActivity::class.java)
                .apply {
                    putExtra(FIELD_TRADE_NO, tradeNo)
                    putExtra(FIELD_TRANSACTION_TYPE, transactionType)
                }.also { activity.startActivity(it) }
        }

        /**
         * Puts the same extras as startActivity, but the result set on finishing comes back to the
         * caller's onActivityResult under reqCode.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int, tradeNo: String, transactionType: Int) {
            Intent(activity, TransactionDetailActivity::class.java).apply {
                putExtra(FIELD_TRADE_NO, tradeNo)
                putExtra(FIELD_TRANSACTION_TYPE, transactionType)
            }.also { activity.startActivityForResult(it, reqCode) }
        }

        const val FIELD_TRADE_NO = "FIELD_TRADE_NO"
        const val FIELD_TRANSACTION_TYPE = "FIELD_TRANSACTION_TYPE"
        /**
         * Boolean extra that only finishMeAndLastPage puts, always as true, asking the caller to
         * close its own page too.
         */
        const val RES_FIELD_FINISH_ME = "RES_FIELD_FINISH_ME"
    }


    /**
     * These lateinit fields are assigned in onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding

    private lateinit var appBarUpdater: AppBarUpdaterI
    private lateinit var presenter: TransactionDetailPresenter
    private lateinit var appConfigFactory: AppConfigFactory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)

        // The !! throws if the Intent lacks the trade number; both companion starters always put
        // it.
        val tradeNo = intent.getStringExtra(FIELD_TRADE_NO)!!
        // A missing type extra falls back to 0.
        val transactionType = intent.getIntExtra(FIELD_TRANSACTION_TYPE, 0)
        appConfigFactory = AppConfigFactory(this)
        presenter = TransactionDetailPresenter(tradeNo, transactionType,false, this, networkApiProcess)

        // initUIComponents must run before setPageTitle below, because it is what assigns
        // appBarUpdater.
        initAppBar()
        initUIComponents()

        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_transaction_detail_title), true)

        // The fetch starts only after the layout, presenter and app bar are set up.
        presenter.getTransactionDetail(tradeNo, transactionType)
    }

    private fun initUIComponents() {
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
    }

    /**
     * With the default false the caller gets RESULT_CANCELED. After refundOk has set the flag and
     * back is pressed, the call becomes finishMe(true), which gives RESULT_OK with an empty
     * Intent.
     */
    private fun finishMe(refreshListAfterBack: Boolean = false) {
        Intent().also { setResult(if (refreshListAfterBack) Activity.RESULT_OK else Activity.RESULT_CANCELED, it) }
        finish()
    }

    /**
     * Both this exit and finishMe(true) return RESULT_OK, so the caller tells them apart only by
     * the RES_FIELD_FINISH_ME extra.
     */
    private fun finishMeAndLastPage() {
        Intent().apply {
            putExtra(RES_FIELD_FINISH_ME, true)
        }.also { setResult(Activity.RESULT_OK, it) }
        finish()
    }

    /**
     * replace removes whatever fragment the container holds, so a second show after refundOk's
     * refetch swaps the view instead of stacking it. The transaction is not added to the back
     * stack, so back goes to onBackPressed rather than to an earlier fragment.
     */
    override fun show(data: ResGetTransactionDetail_Payment) {
        with (supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailPaymentFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_Refund) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailRefundFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_Cancel) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailCancelFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_TopUp) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailTopUpFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_InterTransferOut) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailInterTransferOutFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_InterTransferIn) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailInterTransferInFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }


    override fun show(data: ResGetTransactionDetail_Withdrawal) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailWithdrawalFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }
    override fun show(data: ResGetTransactionDetail_Receive) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailReceiveFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_Salary) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailSalaryFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }

    override fun show(data: ResGetTransactionDetail_PayFee) {
        with(supportFragmentManager.beginTransaction()) {
            val fr = TransactionDetailPayFeeFragment.newInstance(data)
            replace(R.id.rl_fragment_container, fr, fr.javaClass.simpleName)
        }.commit()
    }


    /**
     * Uses finishMe's default argument, so this path returns RESULT_CANCELED.
     */
    override fun back() {
        finishMe()
    }

    /**
     * Closing the dialog runs the click lambda, which finishes the screen with RESULT_CANCELED.
     */
    override fun alertUnsupportedAppOperation() {
        AlertUtil.show(this, SdkError.UnsupportedFeatures.formatMsg(appConfigFactory.getTextByLocale("FeatureNotSupportedMsg"))) { _, _ ->
            finishMe()
        }
    }

    /**
     * After a top-up is revoked, this screen closes and asks the caller to close as well.
     */
    override fun revokeTopUpOk() {
        finishMeAndLastPage()
    }

    /**
     * Fetches the same trade again so the refunded state is shown, then sets the flag so a later
     * back press returns RESULT_OK.
     */
    override fun refundOk() {
        val tradeNo = presenter.tradeNo
        presenter.getTransactionDetail(tradeNo, presenter.transactionType)
        presenter.refreshListAfterBack = true
    }


    /**
     * Gives the hosted fragments the activity's app bar updater, assigned in initUIComponents.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI {
        return appBarUpdater
    }

    /**
     * Returns the networkApiProcess inherited from BaseActivity, the same one handed to the
     * presenter.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    /**
     * System back is the exit that passes refreshListAfterBack on to finishMe.
     */
    override fun onBackPressed() {
        finishMe(presenter.refreshListAfterBack)
    }

}
