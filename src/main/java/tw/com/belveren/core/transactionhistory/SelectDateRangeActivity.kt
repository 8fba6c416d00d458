/*
 * Lets the user pick a start and end date and sends them back to the calling activity. The
 * caller's initial dates arrive as intent extras and go to SelectDateRangePresenter.init, which
 * fills the data-bound SelectDateRangeModel. Because the pickers read the model's dates, init must
 * run before either picker opens. The toSelectStartDate and toSelectEndDate callbacks open a
 * MaterialDatePicker, and the chosen milliseconds are turned into a string stored back in the
 * model. onSelectDateRange returns both strings with RESULT_OK, while onCancelSelectDateRange
 * returns RESULT_CANCELED with no data.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivitySelectDateRangeBinding
import tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel
import tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.DateTimeUtil

class SelectDateRangeActivity : BaseActivity(), SelectDateRangePresenter.ViewI {
    private lateinit var binding: BelverenSdkActivitySelectDateRangeBinding
    private lateinit var appBarUpdater: AppBarUpdaterI
    private lateinit var presenter: SelectDateRangePresenter
    private lateinit var model: SelectDateRangeModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_select_date_range)
        model = SelectDateRangeModel()
        presenter = SelectDateRangePresenter(model, this, this)
        binding.model = model
        binding.presenter = presenter

        initAppBar()
        initUIComponents()
        // These !! assertions hold when the screen is opened through startActivityForResult below,
        // which always puts both extras.
        val startDate = intent.getStringExtra(FIELD_START_DATE)!!
        val endDate = intent.getStringExtra(FIELD_END_DATE)!!
        presenter.init(defaultStartDate = startDate, defaultEndDate = endDate)
    }

    private fun initUIComponents() {
        val toolbarLayout = binding.toolbarLayout
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)
    }

    /**
     * The result keys differ from the request keys: the caller reads RES_FIELD_START_DATE and
     * RES_FIELD_END_DATE.
     */
    private fun finishMe(startDate: String, endDate: String) {
        val intent = Intent().apply {
            putExtra(RES_FIELD_START_DATE, startDate)
            putExtra(RES_FIELD_END_DATE, endDate)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun toSelectStartDate() {
        // Reads the current start date as local-time milliseconds to preselect it in the picker.
        // The !! requires the model to hold a date that converts.
        val startDateInMillis = model.startDate.getInMillis(useLocalTimeZone = true)!!
        // These bounds limit which months the start picker can show, from the month the
        // transaction history starts up to today's month. Days outside them are not blocked.
        val constraints = CalendarConstraints.Builder()
            .setStart(DateTimeUtil.getTransactionHistoryStartDate().timeInMillis)
            .setEnd(Date().time)
            .build()
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.belveren_sdk_theme_date_picker)
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(startDateInMillis)
                .setCalendarConstraints(constraints)
                .build()
        // The picker gives back a millisecond value, and presenter.reviseMinDate turns it into the
        // string form the model stores.
        datePicker.addOnPositiveButtonClickListener {
            val newDateStr = presenter.reviseMinDate(it)
            model.startDate.set(newDateStr)
        }
        datePicker.show(supportFragmentManager, datePicker.javaClass.simpleName)
    }

    override fun toSelectEndDate() {
        val endDateInMillis = model.endDate.getInMillis(useLocalTimeZone = true)!!
        // Unlike the start picker, this one sets no CalendarConstraints, so browsing is not
        // limited to a range of months.
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.belveren_sdk_theme_date_picker)
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(endDateInMillis)
                .build()
        datePicker.addOnPositiveButtonClickListener {
            // The end date goes through the same reviseMinDate conversion as the start date.
            val newDateStr = presenter.reviseMinDate(it)
            model.endDate.set(newDateStr)
        }
        datePicker.show(supportFragmentManager, datePicker.javaClass.simpleName)
    }

    override fun onCancelSelectDateRange() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onSelectDateRange(startDate: String, endDate: String) {
        finishMe(startDate = startDate, endDate = endDate)
    }

    companion object{
        /**
         * Both dates default to empty strings and both extras are always written, so the non-null
         * reads in onCreate succeed.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int, startDate:String = "", endDate:String = ""){
            val intent = Intent(activity, SelectDateRangeActivity::class.java)
            intent.putExtra(FIELD_START_DATE, startDate)
            intent.putExtra(FIELD_END_DATE, endDate)
            activity.startActivityForResult(intent, reqCode)
        }

        /**
         * These input keys are used only on the launching intent. The RES_ keys name the values in
         * the returned result intent.
         */
        val FIELD_START_DATE = "FIELD_START_DATE"
        val FIELD_END_DATE = "FIELD_END_DATE"
        val RES_FIELD_START_DATE = "RES_FIELD_START_DATE"
        val RES_FIELD_END_DATE = "RES_FIELD_END_DATE"
    }
}
