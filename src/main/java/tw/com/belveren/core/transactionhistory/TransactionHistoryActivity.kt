/*
 * Lists transaction records and lets the user filter them by transaction type and date range. The
 * activity is the view for TransactionHistoryPresenter, which owns the filter and the type list
 * and calls back setTransactionHistory with results. This class shows bottom sheets and child
 * screens, writes the user's choices into presenter.transactionHistoryFilter, then asks the
 * presenter to reload. Sheet picks return through onSelectBottomSheetItem and child screens
 * through onActivityResult, each routed by request code.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityTransactionHistoryBinding
import tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel
import tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment
import tw.com.belveren.core.ui.event.ListOnScrollListener
import v1.Beagle

class TransactionHistoryActivity : BaseActivity() ,
	TransactionHistoryPresenter.ViewI, IosBottomSheetFragment.Listener {

	override fun onCreate(savedInstanceState : Bundle?) {
		// The tags are set before super.onCreate so they are in place when BaseActivity's onCreate
		// runs.
		setScreenTag(Beagle.ScreenTag.S2062S, Beagle.ScreenTag.S2062E)
		setBackTag(Beagle.ActionTag.A2141)

		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_transaction_history)
		model = TransactionHistoryModel()
		presenter = TransactionHistoryPresenter(model, this, networkApiProcess)

		binding.model = model
		binding.presenter = presenter

		initAppBar()
		initUIComponents()
		// presenter.init() runs after the list's layout manager and scroll listener exist, so any
		// result it delivers finds the RecyclerView ready.
		presenter.init()
	}

	override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQ_CODE_TO_SELECT_DATE_RANGE -> {
				if (resultCode != Activity.RESULT_OK) {
					return
				}

				// 4 is the same value the date-type sheet gives its custom item. The picked start
				// and end replace the filter's times before reloading, while a cancelled picker
				// returns early and leaves them unchanged.
				presenter.transactionHistoryFilter.DateType = 4
				presenter.transactionHistoryFilter.BeginTime = data!!.getStringExtra(SelectDateRangeActivity.RES_FIELD_START_DATE)!!
				presenter.transactionHistoryFilter.EndTime = data.getStringExtra(SelectDateRangeActivity.RES_FIELD_END_DATE)!!
				presenter.getTransactionHistory()
			}
			REQ_CODE_TO_TRANSACTION_DETAIL -> {
				if (resultCode != Activity.RESULT_OK) {
					return
				}

				// A detail screen can ask for the flow to close, and this screen then finishes and
				// passes the flag on through finishMe(). Otherwise the list reloads with the
				// current filter.
				if (data!!.getBooleanExtra("RES_FIELD_FINISH_ME", false)) {
					finishMe()
					return
				}

				presenter.getTransactionHistory()
			}
		}
	}

	override fun setTransactionHistory(list : ArrayList<TransactionRecord>) {
		// Each call builds a fresh adapter and replaces the previous one, so the rows shown are
		// exactly this call's list.
		adapter = TransactionHistoryAdapter(presenter, this, list)
		binding.rvList.adapter = adapter
	}

	override fun toSelectTransactionType() {
		val transactionTypeBottomSheetItemList = ArrayList<BottomSheetItem>()
		// Each item shows the type's name and carries the TransactionTypeItem itself, which
		// onSelectBottomSheetItem reads back.
		presenter.transactionTypeList.forEach { type ->
			transactionTypeBottomSheetItemList.add(BottomSheetItem(type.TransactionTypeName, type))
		}

		val transactionTypeBottomSheetFragment = IosBottomSheetFragment.newInstance("", transactionTypeBottomSheetItemList, true, REQ_CODE_TO_SELECT_TRANSACTION_TYPE)
		transactionTypeBottomSheetFragment.setListener(this)
		transactionTypeBottomSheetFragment.show(supportFragmentManager, transactionTypeBottomSheetFragment.javaClass.simpleName)
	}

	override fun toSelectDateType() {
		val dateTypeBottomSheetItemList = ArrayList<BottomSheetItem>()
		// Values 1 to 3 go straight into the filter's DateType, and 4 marks the custom range that
		// opens the date picker.
		dateTypeBottomSheetItemList.add(BottomSheetItem(getString(R.string.belveren_sdk_transaction_history_filter_date_type_last_7_days), 1))
		dateTypeBottomSheetItemList.add(BottomSheetItem(getString(R.string.belveren_sdk_transaction_history_filter_date_type_last_30_days), 2))
		dateTypeBottomSheetItemList.add(BottomSheetItem(getString(R.string.belveren_sdk_transaction_history_filter_date_type_last_60_days), 3))
		dateTypeBottomSheetItemList.add(BottomSheetItem(getString(R.string.belveren_sdk_transaction_history_filter_date_type_custom), 4))

		val transactionTypeBottomSheetFragment = IosBottomSheetFragment.newInstance(getString(R.string.belveren_sdk_transaction_history_filter_date_type_title), dateTypeBottomSheetItemList, true, REQ_CODE_TO_SELECT_DATE_TYPE)
		transactionTypeBottomSheetFragment.setListener(this)
		transactionTypeBottomSheetFragment.show(supportFragmentManager, transactionTypeBottomSheetFragment.javaClass.simpleName)
	}

	override fun onSelectBottomSheetItem(reqCode : Int, data : BottomSheetItem) {
		when (reqCode) {
			REQ_CODE_TO_SELECT_TRANSACTION_TYPE -> {
				binding.tvTransactionType.text = data.itemText
				// This cast holds because toSelectTransactionType() attaches TransactionTypeItem
				// objects.
				presenter.transactionHistoryFilter.TransactionType = (data.value as TransactionTypeItem).TransactionType
				presenter.getTransactionHistory()
			}
			REQ_CODE_TO_SELECT_DATE_TYPE -> {
				findViewById<TextView>(R.id.tvTransactionDate).text = data.itemText
				presenter.transactionHistoryFilter.DateType = data.value as Int
				// Custom range: let the user pick the dates first
				if (data.value == 4) {
					toSelectDateRange()
					return
				}
				// Preset ranges clear custom dates before reloading. For example, picking the
				// 30-day item sets DateType to 2, empties BeginTime and EndTime, and then fetches.
				presenter.transactionHistoryFilter.BeginTime = ""
				presenter.transactionHistoryFilter.EndTime = ""
				presenter.getTransactionHistory()
			}
		}
	}

	override fun toTransactionDetail(data : TransactionRecord) {
		TransactionDetailActivity.startActivityForResult(this, REQ_CODE_TO_TRANSACTION_DETAIL, data.PlusTradeNo, data.TransactionType)
	}

	private fun toSelectDateRange() {
		// The current times seed the picker, and they are empty after a preset choice.
		SelectDateRangeActivity.startActivityForResult(this, REQ_CODE_TO_SELECT_DATE_RANGE, presenter.transactionHistoryFilter.BeginTime, presenter.transactionHistoryFilter.EndTime)
	}

	private fun finishMe() {
		// The result carries the same flag this screen reads from its detail screen.
		setResult(Activity.RESULT_OK, Intent().also { it.putExtra("RES_FIELD_FINISH_ME", true) })
		finish()
	}

	private fun initUIComponents() {
		val ll = binding.rvList.layoutManager
		// A LinearLayoutManager already on the RecyclerView is kept. Otherwise a vertical,
		// non-reversed one is created.
		val linearLayoutManager = if (ll is LinearLayoutManager) {
			ll
		} else {
			LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		}
		binding.rvList.layoutManager = linearLayoutManager
		binding.rvList.addOnScrollListener(ListOnScrollListener(object : ListOnScrollListener.ReachEndListener {

			override fun onScrollToBottom() {
				// Reaching the bottom passes true, unlike filter changes, which call it with no
				// argument.
				presenter.getTransactionHistory(true)
			}

			override fun onScrollToTop() {
			}
		}, null))
	}

	companion object {
		fun startActivity(activity : Activity) {
			activity.startActivity(Intent(activity, TransactionHistoryActivity::class.java))
		}

		fun startActivity(fragment : Fragment) {
			fragment.startActivity(Intent(fragment.context, TransactionHistoryActivity::class.java))
		}
	}

	/**
	 * Date-type and date-range codes share 1 without clashing: the first is matched only in
	 * onSelectBottomSheetItem, the second only in onActivityResult.
	 */
	private val REQ_CODE_TO_SELECT_DATE_TYPE = 1
	private val REQ_CODE_TO_SELECT_DATE_RANGE = 1
	private val REQ_CODE_TO_TRANSACTION_DETAIL = 2
	private var REQ_CODE_TO_SELECT_TRANSACTION_TYPE = 0

	private lateinit var binding : BelverenSdkActivityTransactionHistoryBinding
	private lateinit var presenter : TransactionHistoryPresenter
	private lateinit var model : TransactionHistoryModel
	private var appBarUpdater : AppBarUpdaterI? = null
	/**
	 * Holds the adapter from the latest setTransactionHistory call, and stays null until the first
	 * result.
	 */
	private var adapter : TransactionHistoryAdapter? = null
}
