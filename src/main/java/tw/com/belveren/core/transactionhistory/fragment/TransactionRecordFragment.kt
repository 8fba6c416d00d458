/*
 * Loads and shows one tab's transaction records through TransactionRecordViewModel. onViewCreated
 * wires up the list, pull-to-refresh and the filter button, starts the observers, then sets the
 * tab type and fetches the first page. Scrolling to the last fully visible row asks for more
 * records. mIsLoading guards that request and is cleared when the list observer gets data. The
 * filter choices come from the host TransactionRecordActivity's view model, so the fragment must
 * sit in that activity. Choosing a type in the bottom sheet sets the filter and reloads the list.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentTransactionRecordBinding
import tw.com.belveren.core.transactionhistory.RecordListAdapter
import tw.com.belveren.core.transactionhistory.TransactionDetailActivity
import tw.com.belveren.core.transactionhistory.TransactionRecordActivity
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment

/**
 * One tab of the transaction record: the records of the last 7, 30 or 60 days (tab 1, 2, 3), paged
 * as the list scrolls, filtered by transaction type; a record opens its detail.
 */
class TransactionRecordFragment : BaseMVVMFragment<TransactionRecordViewModel>(), IosBottomSheetFragment.Listener {

    companion object {
        const val FIELD_DATA = "FIELD_DATA"
        /**
         * Request codes: 2 identifies the detail page's result, and 0 identifies this fragment's
         * filter sheet in onSelectBottomSheetItem.
         */
        private const val REQ_CODE_TO_TRANSACTION_DETAIL = 2
        private const val REQ_CODE_TO_SELECT_TRANSACTION_TYPE = 0

        fun newInstance(tabType: Int) = TransactionRecordFragment().apply {
            arguments = Bundle().apply { putInt(FIELD_DATA, tabType) }
        }
    }

    private lateinit var mBinding: FragmentTransactionRecordBinding
    /**
     * Lazy because both requireContext and mViewModel are only ready after attach; the adapter is
     * first touched in onViewCreated.
     */
    private val mAdapter by lazy { RecordListAdapter(requireContext(), mViewModel!!) }
    /**
     * A local copy of the activity's transaction types, replaced whole each time that LiveData
     * changes.
     */
    private val mFilterList = ArrayList<TransactionTypeItem>()
    /**
     * Set when a next-page request starts and cleared by the mList observer, so repeated scroll
     * callbacks at the end send only one request.
     */
    private var mIsLoading = false

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var layEmpty: View
    private lateinit var btnFilter: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTransactionRecordBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        rvList = view.findViewById(R.id.rvList)
        layEmpty = view.findViewById(R.id.layEmpty)
        btnFilter = view.findViewById(R.id.btnFilter)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvList.layoutManager = layoutManager
        rvList.adapter = mAdapter
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for more only when no load or refresh is running and the last row is fully
                // shown. For example, with 20 rows, the last fully visible position 19 equals 20 -
                // 1 and a request is made.
                if (!mIsLoading && !swipeRefresh.isRefreshing && layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.itemCount - 1) {
                    mIsLoading = true
                    // This flag form of getRecordList is used only here, when the scroll reaches
                    // the end; refresh, first load and filter changes use the plain call.
                    mViewModel?.getRecordList(true)
                }
            }
        })
        // The refresh spinner is stopped in the mList observer, not here.
        swipeRefresh.setOnRefreshListener { mViewModel?.getRecordList() }
        view.findViewById<View>(R.id.layBtnFilter).setOnClickListener { toSelectTransactionType() }
        // The observers are attached before the first fetch is started.
        observe()
        mViewModel?.apply {
            // When the argument is missing, the tab falls back to type 1.
            setTabType(requireArguments().getInt(FIELD_DATA, 1))
            getRecordList()
        }
    }

    private fun observe() {
        mViewModel?.apply {
            mList.observeLifeCycle {
                swipeRefresh.isRefreshing = false
                mAdapter.setTotalCount(it.TotalCount)
                mAdapter.updateDate(it.TransactionRecordList)
                // An empty record list hides the list and shows layEmpty instead.
                val hasData = it.TransactionRecordList.size > 0
                layEmpty.visibility = if (hasData) View.GONE else View.VISIBLE
                rvList.visibility = if (hasData) View.VISIBLE else View.GONE
                // Cleared last, after the adapter holds the new rows, so the next scroll check
                // compares against the updated itemCount.
                mIsLoading = false
            }
            mRecordItemClick.observeLifeCycle {
                // Opens the detail for the record's trade number and type, started for a result
                // under request code 2.
                TransactionDetailActivity.startActivityForResult(requireActivity() as Activity,
                    REQ_CODE_TO_TRANSACTION_DETAIL, it.PlusTradeNo, it.TransactionType)
            }
        }
        (requireActivity() as TransactionRecordActivity).mViewModel?.mTransactionTypeList?.observe(viewLifecycleOwner) {
            // Clearing first means a new type list replaces the old one rather than adding
            // duplicates.
            mFilterList.clear()
            mFilterList.addAll(it)
        }
    }

    private fun toSelectTransactionType() {
        val items = arrayListOf<BottomSheetItem>()
        // Each sheet item shows the type's name and carries the TransactionTypeItem itself, which
        // onSelectBottomSheetItem casts back.
        mFilterList.forEach { items.add(BottomSheetItem(it.TransactionTypeName, it)) }
        val sheetFragment = IosBottomSheetFragment.newInstance("", items, true, REQ_CODE_TO_SELECT_TRANSACTION_TYPE)
        sheetFragment.setListener(this)
        // Shown in the activity's fragment manager, with the class's simple name as its tag.
        sheetFragment.show(requireActivity().supportFragmentManager, sheetFragment::class.java.simpleName)
    }

    override fun onSelectBottomSheetItem(reqCode: Int, data: BottomSheetItem) {
        // Selections from any other sheet are ignored.
        if (reqCode != REQ_CODE_TO_SELECT_TRANSACTION_TYPE) return
        val item = data.value as TransactionTypeItem
        mViewModel?.apply {
            mTransactionHistoryFilter.TransactionType = item.TransactionType
            getRecordList()
        }
        // Type 0 resets the button to the default filter label; any other type shows that type's
        // name.
        btnFilter.text = if (item.TransactionType == 0) getString(R.string.text_record_filter_btn) else item.TransactionTypeName
    }
}
