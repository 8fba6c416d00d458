/*
 * Handles a start/end date picker for the transaction history. The start and end buttons and
 * cancel are passed straight to ViewI, while init, onSelectDateRange and reviseMinDate call native
 * methods and pass the presenter itself along. checkDateRange enforces two rules: the start date
 * may not be later than the end date, and the two dates may be at most 12 months apart. It shows
 * an alert for the first rule that fails and returns whether the range is usable.
 */
package tw.com.belveren.core.transactionhistory.presenter

import android.content.Context

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.constant.DateType
import tw.com.belveren.core.util.log.Logger

class SelectDateRangePresenter(
        private val model: SelectDateRangeModel,
        private val view: ViewI,
        private val ctx: Context
) {

    /**
     * minDateInMillis is read once when the presenter is built, so it stays fixed for the
     * presenter's lifetime.
     */
    private val logger = Logger(this)
    //交易紀錄起始日期
    private val minDateInMillis = DateTimeUtil.getTransactionHistoryStartDate().timeInMillis

    /*
    查詢起始日期正確性
    1. 查詢起始日不可晚於查詢結束日
    2. 起始日與結束日日期間隔最多可設定為12個月
    */
    private fun checkDateRange(startDate: Long, endDate: Long): Boolean {
        // Equal start and end dates pass, but a reversed range shows its alert and returns false
        // at once, so the 12-month check and its alert are skipped.
        val isEndDateAfterStartDate = startDate <= endDate
        if (!isEndDateAfterStartDate) {
            AlertUtil.show(
                    ctx,
                    R.string.belveren_sdk_select_date_range_error_invalid_start_date,
                    null
            )
            return isEndDateAfterStartDate
        }
        val isValidDateRange =
                DateTimeUtil.checkDateRange(
                        startDate,
                        endDate,
                        DateType.MONTH,
                        12
                )
        // Past the early return the start is never after the end, so this result equals
        // isValidDateRange.
        val isValidDateRangeAndIsEndDateAfterStartDate =
                isEndDateAfterStartDate && isValidDateRange
        if (!isValidDateRange) {
            AlertUtil.show(
                    ctx,
                    R.string.belveren_sdk_select_date_range_error_invalid_date_range,
                    null
            )
        }
        return isValidDateRangeAndIsEndDateAfterStartDate
    }

    /**
     * These handlers only forward to the view and change no model state.
     */
    fun toSelectStartDate() {
        view.toSelectStartDate()
    }

    fun toSelectEndDate() {
        view.toSelectEndDate()
    }

    fun onCancelSelectDateRange() {
        view.onCancelSelectDateRange()
    }

    // Implemented in native code
    fun onSelectDateRange() {
        JniLib1708582744.cV(this, 4606)
    }

    // Implemented in native code
    fun reviseMinDate(dateMs: Long): Long {
        return JniLib1708582744.cJ(this, dateMs, 4607)
    }

    // Implemented in native code
    fun init(
            defaultStartDate: String?,
            defaultEndDate: String?
    ) {
        JniLib1708582744.cV(this, defaultStartDate, defaultEndDate, 4605)
    }

    /**
     * onSelectDateRange receives the range as strings, not the Long milliseconds that
     * checkDateRange works with.
     */
    interface ViewI {
        fun toSelectStartDate()
        fun toSelectEndDate()
        fun onCancelSelectDateRange()
        fun onSelectDateRange(startDate: String, endDate: String)
    }
}
