/*
 * Pages through a transaction history by keeping one growing list object and one request filter,
 * both changed in place. getRecordList either starts again from page 1 with no date range or
 * appends the page named by the filter's current PageNo. getRecordWithRange starts from page 1
 * with the dates set through the two setters, and records them so cancelSelectMode can put them
 * back. Each fetch runs on the IO dispatcher and merges its results on the main dispatcher before
 * posting the shared list to mList; failures go to handleRepositoryThrow, which posts an alert.
 */
package tw.com.belveren.core.transactionhistory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.req.model.ReqGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionRecordList
import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.base.getOrConsume
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.transactionhistory.repository.TransactionRecordRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.util.DateTimeUtil

class TransactionRecordViewModel(
    private val repository: TransactionRecordRepository = TransactionRecordRepository()
) : BaseViewModel(repository) {

    /**
     * Every page is appended into this one instance, and each post to mList hands observers the
     * same reference with more contents.
     */
    private val mCompleteList =
        ResGetTransactionRecordList(0, arrayListOf<TransactionRecord>())
    var mList = MutableLiveData<ResGetTransactionRecordList>()
    var mTransactionTypeList = MutableLiveData<ArrayList<TransactionTypeItem>>()
    var mIsSelectMode = SingleLiveEvent<Boolean>()
    var mSelectBeginDateTxt = MutableLiveData<String>()
    var mSelectEndDateTxt = MutableLiveData<String>()

    private var mBeginCalendar: Calendar? = null
    val selectBeginDate: Calendar?
        get() = mBeginCalendar

    private var mEndCalendar: Calendar? = null
    val selectEndDate: Calendar?
        get() = mEndCalendar

    /**
     * The dates of the last range search; only getRecordWithRange sets them and a plain reload
     * clears them, so cancelSelectMode can undo dates picked but never searched.
     */
    private var mCompleteBegin: Calendar? = null
    private var mCompleteEnd: Calendar? = null
    var mRecordItemClick = SingleLiveEvent<TransactionRecord>()

    private var isLoadingData = false
    private var mFetchJob: Job? = null
    var isFirstInit = true
    var initLoading = MutableLiveData<Boolean>()

    private var mTabType: Int = 2
    /**
     * Starts as a fresh filter for all transaction types and the current tab type.
     */
    var mTransactionHistoryFilter =
        ReqGetTransactionRecordList(ApiTransactionType.All.type, 1, 30, mTabType)

    fun setTabType(tabType: Int) {
        mTabType = tabType
        // Building a new filter drops any BeginTime, EndTime or PageNo already set on the old one.
        mTransactionHistoryFilter =
            ReqGetTransactionRecordList(ApiTransactionType.All.type, 1, 30, mTabType)
    }

    /**
     * Only the pending filter and its label change here; nothing is fetched until
     * getRecordWithRange runs.
     */
    fun setSelectBeginCalendar(calendar: Calendar) {
        mBeginCalendar = calendar
        mSelectBeginDateTxt.postValue(DateTimeUtil.getTaipeiFormatFromCalendar(mBeginCalendar!!))
        mTransactionHistoryFilter.BeginTime = DateTimeUtil.getTaipeiFormatFromCalendar(mBeginCalendar!!)
    }

    fun setSelectEndCalendar(calendar: Calendar) {
        mEndCalendar = calendar
        mSelectEndDateTxt.postValue(DateTimeUtil.getTaipeiFormatFromCalendar(mEndCalendar!!))
        mTransactionHistoryFilter.EndTime = DateTimeUtil.getTaipeiFormatFromCalendar(mEndCalendar!!)
    }

    /**
     * Leaves select mode and restores the date range of the last range search
     */
    fun cancelSelectMode() {
        mIsSelectMode.postValue(false)

        // Restoring needs both ends; before any range search both are null, so the picked dates
        // stay in the filter.
        if (mCompleteBegin != null && mCompleteEnd != null) {
            val begin = mCompleteBegin!!
            val end = mCompleteEnd!!
            mBeginCalendar = begin
            mEndCalendar = end
            mSelectBeginDateTxt.postValue(DateTimeUtil.getTaipeiFormatFromCalendar(mBeginCalendar!!))
            mSelectEndDateTxt.postValue(DateTimeUtil.getTaipeiFormatFromCalendar(mEndCalendar!!))
            mTransactionHistoryFilter.BeginTime = DateTimeUtil.getTaipeiFormatFromCalendar(begin)
            mTransactionHistoryFilter.EndTime = DateTimeUtil.getTaipeiFormatFromCalendar(end)
        }
    }


    /**
     * With loadOld true, the current PageNo is reused and results are appended; otherwise the
     * list, page and date range are reset before fetching.
     */
    fun getRecordList(loadOld: Boolean = false) {
        if (!loadOld) {
            initLoading.postValue(true)
            // This class never advances PageNo, so a caller passing loadOld true must raise it
            // first or the same page is appended again.
            mTransactionHistoryFilter.PageNo = 1
            mCompleteList.TotalCount = 0
            mCompleteList.TransactionRecordList.clear()

            mCompleteBegin = null
            mCompleteEnd = null
            mSelectBeginDateTxt.postValue("")
            mSelectEndDateTxt.postValue("")
            mTransactionHistoryFilter.BeginTime = ""
            mTransactionHistoryFilter.EndTime = ""
        }

        isLoadingData = true
        // An append leaves any running job alive but replaces mFetchJob, so a later reset can
        // cancel only the newest job.
        if (!loadOld) mFetchJob?.cancel()
        mFetchJob = viewModelScope.launch(Dispatchers.IO) {
            // A null result ends the coroutine, leaving the list, isFirstInit and the loading flag
            // as handleRepositoryThrow left them.
            val recordList = repository.getRecordList(mTransactionHistoryFilter)
                .getOrConsume { e ->
                    handleRepositoryThrow(e)
                } ?: return@launch

            isFirstInit = false
            initLoading.postValue(false)

            // TotalCount is replaced while records add up: page 1 bringing 30 of 75 and then page
            // 2 bringing 30 more leaves 60 records with TotalCount 75.
            withContext(Dispatchers.Main) {
                mCompleteList.TotalCount = recordList.TotalCount
                mCompleteList.TransactionRecordList.addAll(recordList.TransactionRecordList)
                mList.postValue(mCompleteList)
                isLoadingData = false
            }
        }
    }

    fun getRecordWithRange() {
        initLoading.postValue(true)
        mTransactionHistoryFilter.PageNo = 1
        mCompleteList.TotalCount = 0
        mCompleteList.TransactionRecordList.clear()

        // The range is recorded before the fetch, so cancelSelectMode restores these dates even if
        // this search fails.
        mCompleteBegin = mBeginCalendar
        mCompleteEnd = mEndCalendar

        mFetchJob?.cancel()
        mFetchJob = viewModelScope.launch(Dispatchers.IO) {
            val recordList = repository.getRecordList(mTransactionHistoryFilter)
                .getOrConsume { e ->
                    handleRepositoryThrow(e)
                } ?: return@launch

            isFirstInit = false
            initLoading.postValue(false)

            withContext(Dispatchers.Main) {
                mCompleteList.TotalCount = recordList.TotalCount
                mCompleteList.TransactionRecordList.addAll(recordList.TransactionRecordList)
                mList.postValue(mCompleteList)
                // Select mode closes only after a successful fetch; on failure it stays open.
                mIsSelectMode.postValue(false)
            }
        }
    }

    fun getTransactionTypeList() {
        // No job is kept, so repeated calls run side by side and the last to finish sets the list.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getFilterTypeList()
                .getOrConsume { e ->
                    handleRepositoryThrow(e)
                } ?: return@launch

            mTransactionTypeList.postValue(response.transactionTypeList)
        }
    }

    fun onRecordItemClick(data: TransactionRecord) {
        mRecordItemClick.postValue(data)
    }

    /** A failed load shows its error and ends the loading state; the list stays as it was. */
    private fun handleRepositoryThrow(e: Throwable): Boolean {
        initLoading.postValue(false)
        isLoadingData = false
        // A Throwable that is not an Exception reaches the dialog model as a null exception.
        alertDialogModel.postValue(AlertDialogModel().apply { exception = e as? Exception })
        return true
    }
}
