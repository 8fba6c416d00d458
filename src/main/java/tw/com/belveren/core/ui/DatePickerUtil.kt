/*
 * Opens date pickers: the platform DatePickerDialog set to today, plus two builder-based pickers,
 * ROC-year and Gregorian-year. The builder pickers are each limited to a start and end date and
 * show date columns only. Selected dates reach the caller only through the listener passed in. The
 * builder pickers are dialogs that touches outside do not cancel, and an optional extra listener
 * runs on their cancel button.
 */
package tw.com.belveren.core.ui

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar
import tw.com.lanrifen.datepicker.builder.ADTimePickerBuilder
import tw.com.lanrifen.datepicker.builder.ROCTimePickerBuilder
import tw.com.belveren.core.R

class DatePickerUtil {
    companion object {

        /**
         * 顯示西元年 DatePickerDialog
         * @param context Context
         * @param dateSetListener OnDateSetListener
         */
        fun showDatePickerDialog(
            context: Context,
            dateSetListener: DatePickerDialog.OnDateSetListener?
        ) {
            // 獲取當前日期
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects; e.g.
            // March gives 2, and the dialog shows it as March.
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val datePickerDialog =
                DatePickerDialog(context, dateSetListener, year, month, day)
            datePickerDialog.show()
        }

        /**
         * 顯示民國年 DatePickerDialog
         * @param context Context
         * @param timeSelectListener OnTimeSelectListener
         * @param listenerCancelButton OnClickListener
         * @param startDate 開始日期
         * @param endDate 結束日期
         * @param selectDate 選擇日期
         */
        fun showROCDatePickerDialog(
            context: Context,
            timeSelectListener: OnTimeSelectListener?,
            listenerCancelButton: View.OnClickListener?,
            startDate: Calendar?,
            endDate: Calendar?,
            selectDate: Calendar?
        ) {
            // The ROC picker opens on selectDate. Of the six type flags only the first three are
            // true, which in the pickerview order are year, month and day, so no time columns
            // appear.
            val builder =
                ROCTimePickerBuilder(context, timeSelectListener)
                    .setDate(selectDate)
                    .setRangDate(startDate, endDate)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .isCenterLabel(false)
                    .setSubmitText(context.getString(R.string.belveren_sdk_default_alert_btn_determine))
                    .setCancelText(context.getString(R.string.belveren_sdk_default_alert_btn_cancel))
                    .setOutSideCancelable(false)
                    .isDialog(true)

            // Added only when given; a null listener adds nothing.
            listenerCancelButton?.also {
                builder.addOnCancelClickListener(it)
            }
            builder.build()
                .show()
        }

        /**
         * 顯示西元年 DatePickerDialog
         * @param context Context
         * @param timeSelectListener OnTimeSelectListener
         * @param listenerCancelButton OnClickListener
         * @param startDate 開始日期
         * @param endDate 結束日期
         */
        fun showADDatePickerDialog(
            context: Context,
            timeSelectListener: OnTimeSelectListener?,
            listenerCancelButton: View.OnClickListener?,
            startDate: Calendar?,
            endDate: Calendar?
        ) {
            // This picker opens on endDate, not on today: e.g. a range of January 1 to June 30
            // starts on June 30.
            val builder =
                ADTimePickerBuilder(context, timeSelectListener)
                    .setDate(endDate)
                    .setRangDate(startDate, endDate)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .isCenterLabel(false)
                    .setSubmitText(context.getString(R.string.belveren_sdk_default_alert_btn_determine))
                    .setCancelText(context.getString(R.string.belveren_sdk_default_alert_btn_cancel))
                    .setOutSideCancelable(false)
                    .isDialog(true)

            listenerCancelButton?.also {
                builder.addOnCancelClickListener(it)
            }
            builder.build()
                .show()
        }

        /**
         * Same picker without an extra cancel listener; it passes null, so nothing is added to the
         * builder.
         */
        fun showROCDatePickerDialog(
            context: Context,
            timeSelectListener: OnTimeSelectListener?,
            startDate: Calendar?,
            endDate: Calendar?,
            selectDate: Calendar?
        ) {
            showROCDatePickerDialog(
                context,
                timeSelectListener,
                null,
                startDate,
                endDate,
                selectDate
            )
        }
    }
}
