/*
 * Shows the detail of one transaction, identified by a trade number and a transaction type passed
 * as Intent extras. onCreate hands both values to the view model, binds it to the layout, and then
 * observes two of its streams. The info item list goes to a RecyclerView adapter, and the barcode
 * string is rendered by showBarcode inside a coroutine. The companion holds the extra keys and the
 * two launchers that fill them.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.ActivityTransactionRecordDetailBinding
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.CurrencyType

class TransactionRecordDetailActivity : BaseMVVMActivity<TransactionRecordDetailViewModel>() {

    internal lateinit var mBinding: ActivityTransactionRecordDetailBinding
    private lateinit var appBarUpdater: AppBarUpdaterI

    /**
     * The adapter is lazy so that mViewModel!! is evaluated on first use in onCreate, not when the
     * activity object is constructed.
     */
    private val mAdapterDelegate = lazy {
        RecordDetailInfoAdapter(this, mViewModel!!)
    }

    private val mAdapter by mAdapterDelegate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_transaction_record_detail)

        // The trade number is required, and a missing extra throws here; a missing type falls back
        // to 0.
        val tradeNo = intent.getStringExtra(FIELD_TRADE_NO)!!
        val transactionType = intent.getIntExtra(FIELD_TRANSACTION_TYPE, 0)
        mViewModel?.init(tradeNo, transactionType)
        mViewModel!!.unit = resources.getString(CurrencyType.TWD.resId)
        mBinding.viewModel = mViewModel
        // Lets the layout's data-bound expressions observe LiveData values within this activity's
        // lifecycle.
        mBinding.lifecycleOwner = this

        initAppBar()
        initUIComponents()

        mBinding.rvRecordInfo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvRecordInfo.adapter = mAdapter

        mViewModel?.let { viewModel: TransactionRecordDetailViewModel ->
            viewModel.infoItemList.observeLifeCycle { infoItemList ->
                mAdapter.submitList(infoItemList)
            }
            // showBarcode is a suspend function, so each barcode value is rendered in
            // lifecycleScope, which cancels the work when the activity is destroyed.
            viewModel.tradeBarcode.observeLifeCycle { strBarcode ->
                lifecycleScope.launch {
                    showBarcode(strBarcode)
                }
            }
        }
    }

    private fun initUIComponents() {
        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_transaction_detail_title), true)
    }

    companion object {
        const val FIELD_TRADE_NO = "FIELD_TRADE_NO"
        const val FIELD_TRANSACTION_TYPE = "FIELD_TRANSACTION_TYPE"

        /**
         * Both launchers write the two extras that onCreate reads; this one uses startActivity, so
         * it expects no result.
         */
        fun startActivity(activity: Activity, tradeNo: String, transactionType: Int) {
            with(Intent(activity, TransactionRecordDetailActivity::class.java)) {
                putExtra(FIELD_TRADE_NO, tradeNo)
                putExtra(FIELD_TRANSACTION_TYPE, transactionType)
                activity.startActivity(this)
            }
        }

        fun startActivityForResult(
            activity: Activity,
            reqCode: Int,
            tradeNo: String,
            transactionType: Int
        ) {
            with(Intent(activity, TransactionRecordDetailActivity::class.java)) {
                putExtra(FIELD_TRADE_NO, tradeNo)
                putExtra(FIELD_TRANSACTION_TYPE, transactionType)
                activity.startActivityForResult(this, reqCode)
            }
        }
    }
}
