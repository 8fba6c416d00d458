/*
 * Shows a transaction record list for a date range the user picks, as one tab of
 * TransactionRecordActivity. The fragment reads its tab type from its arguments, hands it to its
 * own view model, binds that view model to the layout, and lets LiveData updates switch between
 * the list, the empty state and the date-picking panel. Two date pickers write begin and end
 * Calendars into the view model, each bounded by the other date, the current time and a fixed
 * earliest timestamp. Scrolling to the last row asks for more records, and a bottom sheet built
 * from the activity view model's transaction types sets the type filter.
 */
package tw.com.belveren.core.transactionhistory.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentCustomRangeRecordBinding
import tw.com.belveren.core.transactionhistory.RecordListAdapter
import tw.com.belveren.core.transactionhistory.TransactionDetailActivity
import tw.com.belveren.core.transactionhistory.TransactionRecordActivity
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment

/**
 * Implements IosBottomSheetFragment.Listener so the transaction type sheet opened in
 * toSelectTransactionType reports the choice back through onSelectBottomSheetItem.
 */
class CustomRangeRecordFragment : BaseMVVMFragment<TransactionRecordViewModel>(),
    IosBottomSheetFragment.Listener {
    private lateinit var mBinding: FragmentCustomRangeRecordBinding

    /**
     * Filled in onAttach from the host context; attaching to a context that does not provide it
     * ends in an exception.
     */
    private var listener: BaseFragmentListener? = null

    /**
     * Read from the FIELD_DATA argument, 0 when absent, and passed to the view model's setTabType
     * in onViewCreated.
     */
    private var mTabType = 0
    private val REQ_CODE_TO_TRANSACTION_DETAIL = 2
    /**
     * Tag given to the type sheet; onSelectBottomSheetItem changes the filter only for responses
     * carrying this same value.
     */
    private  var REQ_CODE_TO_SELECT_TRANSACTION_TYPE =0
    /**
     * Lazy because requireContext and mViewModel are only usable after attach; the first access is
     * in initView.
     */
    private val mAdapter by lazy {
        RecordListAdapter(requireContext(), mViewModel!!)
    }

    /**
     * Copy of the activity's transaction type list, cleared and refilled on every emission so the
     * sheet always lists the latest types.
     */
    private val mFilterList = ArrayList<TransactionTypeItem>()
    /**
     * Epoch milliseconds used as the lower bound of the begin picker, and of the end picker while
     * no begin date is chosen.
     */
    private val mPPOpeningDateLong = 1650844800000L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement BaseFragmentListener makes the cast throw; the
        // exception is logged, listener stays null and the check below throws.
        try {
            listener = context as BaseFragmentListener?
        } catch (ex: Exception) {
            logger.exceptionLog(ex)
        }
        if (listener == null) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }

        // requireArguments throws when the fragment was created without a bundle, so instances
        // must come from newInstance.
        val mBundle = requireArguments()
        mTabType = mBundle.getInt(FIELD_DATA, 0)

        // The host activity's own view model, separate from mViewModel; here it only supplies the
        // transaction type list. The cast fails under any other host activity.
        mActivityModel = (requireActivity() as TransactionRecordActivity).mViewModel!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_custom_range_record, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab type reaches the view model before the layout is bound and the observers are
        // attached.
        mViewModel?.apply {
            setTabType(mTabType)
        }

        // Binding to the view's lifecycle lets LiveData used in the layout update the views and
        // stop when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel

        initView()
        setViewModelObserve()
    }

    private fun setViewModelObserve() {
        mViewModel?.apply {
            // Each result ends the refresh spinner, feeds the adapter and clears mIsLoading so
            // scrolling may ask again. With an empty list the empty layout shows, the list hides
            // and pull-to-refresh is disabled.
            mList.observeLifeCycle {
                mBinding.swipeRefresh.isRefreshing = false
                mAdapter.setTotalCount(it.TotalCount)
                mAdapter.updateDate(it.TransactionRecordList)
                mBinding.layEmpty.visibility =
                    if (it.TransactionRecordList.size > 0) View.GONE else View.VISIBLE
                mBinding.rvList.visibility =
                    if (it.TransactionRecordList.size > 0) View.VISIBLE else View.GONE
                mBinding.txtCancelSelect.visibility =  View.VISIBLE

                mBinding.swipeRefresh.isEnabled = it.TransactionRecordList.size > 0
                mIsLoading = false
            }

            // While selecting, the date panel replaces the data area; leaving select mode returns
            // both underline bars to gray.
            mIsSelectMode.observeLifeCycle {
                it?.let {
                    mBinding.laySelectMode.visibility = if (it) View.VISIBLE else View.GONE
                    mBinding.layDataMode.visibility = if (it) View.GONE else View.VISIBLE
                    if(!it){
                        mBinding.vSelectBegin.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_F0F0F0))
                        mBinding.vSelectEnd.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_F0F0F0))
                    }
                }
            }

            // Only the true case acts, hiding both list and empty layout; the next mList emission
            // decides which one reappears.
            initLoading.observeLifeCycle {
                if (it) {
                    mBinding.rvList.visibility = View.GONE
                    mBinding.layEmpty.visibility = View.GONE
                }
            }
            // Both text observers read the selected Calendars rather than the emitted text, so the
            // confirm action is enabled only once begin and end are both set.
            mSelectBeginDateTxt.observeLifeCycle {
                mBinding.txtSelectAction.isEnabled =
                    selectBeginDate != null && selectEndDate != null
            }
            mSelectEndDateTxt.observeLifeCycle {
                mBinding.txtSelectAction.isEnabled =
                    selectBeginDate != null && selectEndDate != null
            }
            // A non-null click opens the detail screen with the record's trade number and type,
            // under REQ_CODE_TO_TRANSACTION_DETAIL.
            mRecordItemClick.observeLifeCycle{
                if(it!=null){
                    TransactionDetailActivity.startActivityForResult(requireActivity() as Activity,
                        REQ_CODE_TO_TRANSACTION_DETAIL,
                        it.PlusTradeNo,it.TransactionType)
                }
            }
        }
        // Observed with the activity as lifecycle owner, so this observer lives as long as the
        // activity rather than this view. An empty type list hides the filter button.
        mActivityModel.mTransactionTypeList?.observe(requireActivity()) {
            if (it.isEmpty()) {
                mBinding.layBtnFilter.visibility = View.GONE
            } else {
                mBinding.layBtnFilter.visibility = View.VISIBLE
            }

            mFilterList.clear()
            mFilterList.addAll(it)
        }

    }
    private lateinit var mActivityModel: TransactionRecordViewModel
    /**
     * Set by the scroll listener when it asks for more records and cleared by the mList observer,
     * so only one such request runs at a time.
     */
    internal var mIsLoading = false
    @SuppressLint("FragmentLiveDataObserve")
    private fun initView() {
        mBinding.apply {
            // Pull-to-refresh calls getRecordList without an argument; the scroll listener below
            // passes true.
            swipeRefresh.setOnRefreshListener {
                swipeRefresh.isRefreshing = true
                mViewModel?.getRecordList()
            }

            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvList.layoutManager = linearLayoutManager

            rvList.adapter = mAdapter

            // hides the filter button while scrolling down and loads more records at the end of the list
            rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positive dy moves the content up and hides the filter button, negative dy
                    // shows it, and zero leaves it as it is.
                    if (dy > 0) {
                        filterBtnVisible(false)
                    } else if (dy < 0) {
                        filterBtnVisible(true)
                    }
                    // With 20 rows, the last completely visible position 19 equals 20 - 1 and
                    // triggers one request; mIsLoading and an active refresh block repeats until
                    // the next mList emission.
                    if (!mIsLoading && !swipeRefresh.isRefreshing
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.itemCount - 1
                    ) {
                        mIsLoading = true
                        mViewModel?.getRecordList(true)
                    }
                }
            })

            layBtnFilter.setOnClickListener { toSelectTransactionType() }

            //start select Mode
            laySelectBegin.setOnClickListener {
                mViewModel?.mIsSelectMode?.postValue(true)
                vSelectBegin.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_f85000))
                vSelectEnd.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_F0F0F0))
                showBeginPicker()
            }
            laySelectEnd.setOnClickListener {
                mViewModel?.mIsSelectMode?.postValue(true)
                vSelectEnd.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_f85000))
                vSelectBegin.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_F0F0F0))
                showEndPicker()
            }

            // The empty layout shows until the first mList result arrives.
            rvList.visibility = View.GONE
            layEmpty.visibility = View.VISIBLE

        }
    }

    /**
     * Slides the filter button by its own height: showing moves it from height down to 0, hiding
     * from 0 to height. With a height of 120 px, hiding animates a 120 px drop over 200 ms, then
     * INVISIBLE keeps its layout space.
     */
    internal fun filterBtnVisible(isVisible: Boolean) {
        val startOffset = if (isVisible) mBinding.layBtnFilter.height.toFloat() else 0f
        val endOffset = if (isVisible) 0f else mBinding.layBtnFilter.height.toFloat()
        val animate = TranslateAnimation(
            0f, 0f, startOffset, endOffset
        )
        animate.duration = 200
        animate.fillAfter = isVisible
        mBinding.layBtnFilter.animation = animate
        mBinding.layBtnFilter.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        /**
         * Stores tabType under FIELD_DATA, which onAttach reads back.
         */
        fun newInstance(tabType: Int): CustomRangeRecordFragment {

            val fragment = CustomRangeRecordFragment()
            val bundle = Bundle()
            bundle.putInt(FIELD_DATA, tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showBeginPicker() {
        // The picker opens on the stored begin date or today. The chosen Calendar starts from the
        // current time, so only year, month and day are replaced and the time of day stays.
        val oldDate = if (mViewModel?.selectBeginDate != null) {
            mViewModel?.selectBeginDate
        } else {
            Calendar.getInstance()
        }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val dateString = Calendar.getInstance()
                dateString[Calendar.YEAR] = year
                dateString[Calendar.MONTH] = monthOfYear
                dateString[Calendar.DAY_OF_MONTH] = dayOfMonth
                mViewModel?.setSelectBeginCalendar(
                    dateString
                )
            },
            oldDate!!.get(Calendar.YEAR),
            oldDate.get(Calendar.MONTH),
            oldDate.get(Calendar.DAY_OF_MONTH)
        )

        // The begin date can be no later than the chosen end date, or now when none is chosen, and
        // no earlier than mPPOpeningDateLong.
        if (mViewModel?.selectEndDate != null) {
            datePickerDialog.datePicker.maxDate =
                mViewModel?.selectEndDate!!.timeInMillis
        } else {
            datePickerDialog.datePicker.maxDate = Date().time
        }

        datePickerDialog.datePicker.minDate = mPPOpeningDateLong

        datePickerDialog.show()
    }

    private fun showEndPicker() {
        val oldDate = if (mViewModel?.selectEndDate != null) {
            mViewModel?.selectEndDate
        } else {
            Calendar.getInstance()
        }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val dateString = Calendar.getInstance()
                dateString[Calendar.YEAR] = year
                dateString[Calendar.MONTH] = monthOfYear
                dateString[Calendar.DAY_OF_MONTH] = dayOfMonth
                mViewModel?.setSelectEndCalendar(
                    dateString
                )
            },
            oldDate!!.get(Calendar.YEAR),
            oldDate.get(Calendar.MONTH),
            oldDate.get(Calendar.DAY_OF_MONTH)
        )

        // The end date can be no earlier than the chosen begin date, or mPPOpeningDateLong when
        // none is chosen, and no later than now.
        if (mViewModel?.selectBeginDate != null) {
            datePickerDialog.datePicker.minDate =
                mViewModel?.selectBeginDate!!.timeInMillis
        } else {
            datePickerDialog.datePicker.minDate = mPPOpeningDateLong
        }
        datePickerDialog.datePicker.maxDate = Date().time

        datePickerDialog.show()
    }

    private fun toSelectTransactionType() {
        // Each entry pairs the type name as its label with the item itself, which
        // onSelectBottomSheetItem casts back to TransactionTypeItem.
        val items = arrayListOf<BottomSheetItem>()

        for (typeItem in mFilterList) {
            items.add(
                BottomSheetItem(
                    typeItem.TransactionTypeName, typeItem
                )
            )
        }

        val sheetFragment = IosBottomSheetFragment.newInstance(
            "", items, true,
            REQ_CODE_TO_SELECT_TRANSACTION_TYPE
        )
        sheetFragment.setListener(this)
        sheetFragment.show(requireActivity().supportFragmentManager, sheetFragment::class.java.simpleName)
    }

    override fun onSelectBottomSheetItem(reqCode: Int, data: BottomSheetItem) {
        if (reqCode == REQ_CODE_TO_SELECT_TRANSACTION_TYPE) {
            mViewModel?.let {
                val item = data.value as TransactionTypeItem

                // The type is stored in the filter even when no reload follows, so it applies to
                // the next getRecordList call.
                it.mTransactionHistoryFilter.TransactionType = item.TransactionType

                // Reloads only when both BeginTime and EndTime are non-empty strings.
                if (it.mTransactionHistoryFilter.BeginTime.isNotEmpty()
                    && it.mTransactionHistoryFilter.EndTime.isNotEmpty()
                ) {
                    it.getRecordList()
                }

                // Type 0 restores the default button label; any other type shows its own name.
                if (item.TransactionType == 0) {
                    mBinding.btnFilter.text =
                        requireContext().getString(R.string.text_record_filter_btn)
                } else {
                    mBinding.btnFilter.text = item.TransactionTypeName
                }
            }
        }
    }
}
