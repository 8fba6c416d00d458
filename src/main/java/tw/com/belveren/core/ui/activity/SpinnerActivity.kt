package tw.com.belveren.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import java.io.Serializable

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivitySpinnerBinding
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.ui.component.CustomSpinner

/**
 * This is an activity class for select Spinner.
 * The feature of `SpinnerActivity` is imitate the `Spinner` (android.widget.Spinner),
 * which is to allow user to select option from a list.
 *
 * To use this activity, you must start this activity with specify request code for forResult. <br />
 * After user selection, the result will return to caller via [BaseActivity.onActivityResult].
 */
class SpinnerActivity : BaseActivity() {
    
    companion object {
        const val FieldResource = "FieldResource"
        const val ResultData = "ResultData"
        
        /**
         * For the caller Activity using to start this activity.
         * This use Activity.startActivityForResult() to send this Activity to open.
         *
         * @param activity This could be your current Activity or any Activity
         * @param requestCode The specific request code, return to [BaseActivity.onActivityResult].
         * @param data The spinner options list, which type was list of String, String HashMap entry set.
         * The entry format is ID(String) and Value(String).
         * ```kotlin
         * data = [
         *   Map.Entry<String, String> (ID_001, Value1),
         *   Map.Entry<String, String> (ID_002, Value2),
         *   Map.Entry<String, String> (ID_003, Value3)
         * ]
         * ```
         * Note: If the `data` is null, this activity will return canceled resultCode immediately
         */
        fun startActivityForResult(activity: Activity, requestCode: Int, data: ArrayList<Map.Entry<String, String>>?) {
            // Uses the Activity's own startActivityForResult, so the result returns to that
            // Activity's onActivityResult with requestCode unchanged.
            val intent = Intent(activity, SpinnerActivity::class.java)
            // A null list is still put as an extra, and onCreate then cancels at once.
            intent.putExtra(FieldResource, data?.mapTo(ArrayList()) { java.util.AbstractMap.SimpleEntry(it.key, it.value) } as Serializable?)
            activity.startActivityForResult(intent, requestCode)
            // Only this overload applies the transition animation. The Fragment overload below
            // does not.
            UIUtil.closeActivityAnim(activity)
        }
        
        /**
         * For the caller Fragment using to start this activity.
         * This use Fragment.startActivityForResult() to send this Activity to open.
         *
         * @param fragment This could be your current Fragment or any Fragment
         * @param requestCode The specific request code, return to [BaseFragment.onActivityResult].
         * @param data The spinner options list, which type was list of String, String HashMap entry set.
         * The entry format is ID(String) and Value(String).
         * ```kotlin
         * data = [
         *   Map.Entry<String, String> (ID_001, Value1),
         *   Map.Entry<String, String> (ID_002, Value2),
         *   Map.Entry<String, String> (ID_003, Value3)
         * ]
         * ```
         * Note: If the `data` is null, this activity will return canceled resultCode immediately
         */
        fun startActivityForResult(fragment: Fragment, requestCode: Int, data: ArrayList<Map.Entry<String, String>>?) {
            // The Intent is built from fragment.context, so call this only while the fragment is
            // attached.
            val intent = Intent(fragment.context, SpinnerActivity::class.java)
            intent.putExtra(FieldResource, data?.mapTo(ArrayList()) { java.util.AbstractMap.SimpleEntry(it.key, it.value) } as Serializable?)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
    
    private lateinit var binding: BelverenSdkActivitySpinnerBinding
    /**
     * Stays null when the extra is missing or null. onCreate then cancels before the lateinit
     * lists are set.
     */
    private var resourceList: ArrayList<Map.Entry<String, String>>? = null
    private lateinit var displayList: ArrayList<String>
    private lateinit var valueList: ArrayList<String>
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * Starts true and then follows the popup: true while open, false once closed.
     */
    private var hasInputFocus = true
    fun hasInputFocus() = hasInputFocus
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event Part
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_spinner)
        // Unchecked cast of the extra passed by startActivityForResult.
        resourceList = intent.getSerializableExtra(FieldResource) as ArrayList<Map.Entry<String, String>>?
        if (resourceList == null) {
            logger.log("SpinnerActivity arrayResource= null")
            cancelMe()
            return
        }
        // Index 0 of both lists is a placeholder ("0" and the default hint text), so
        // resourceList[i] sits at position i + 1. For example, 3 entries give 4 rows, and picking
        // row 2 returns resourceList[1].
        displayList = ArrayList()
        valueList = ArrayList()
        valueList.add("0")
        displayList.add(resources.getString(R.string.belveren_sdk_default_spinner_option_default))
        for (i in 0 until resourceList!!.size) {
            val item = resourceList!![i]
            valueList.add(item.key)
            displayList.add(item.value)
        }
        // The adapter and listeners must be set up before the spinner is opened by the click
        // below.
        initUIComponents()
        // Logic Part
        binding.csSpinner.performClick()
    }
    
    private fun initUIComponents() {
        // custom spinner adapter
        spinnerAdapter = object : ArrayAdapter<String>(
            this,
            R.layout.belveren_sdk_spinner_option,
            displayList
        ) {
            override fun getDropDownView(
                position: Int, convertView: View?,
                parent: ViewGroup
            ): View {
                // The hint row is found by its text, ignoring case, not by its position. An option
                // whose value matches the hint string gets the hint styling too.
                val view = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                if (tv.text.toString().equals(
                        resources.getString(R.string.belveren_sdk_default_spinner_option_default),
                        ignoreCase = true
                    )
                ) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY)
                    // getDrawable(int) on Context needs API 21. Below that, the hint row gets no
                    // border.
                    if (Build.VERSION.SDK_INT >= 21) {
                        tv.background =
                            getDrawable(R.drawable.belveren_sdk_spinner_borderbottom)
                    }
                } else {
                    tv.setTextColor(Color.BLACK)
                    // Dropdown views are recycled, so the background is cleared to stop a hint
                    // row's border from showing on an option row.
                    if (Build.VERSION.SDK_INT >= 16) {
                        tv.background = null
                    } else {
                        tv.setBackgroundDrawable(null)
                    }
                }
                return view
            }
            
            // Position 0 is the hint and cannot be picked. Other rows stay enabled even if their
            // text matches the hint.
            override fun isEnabled(position: Int): Boolean {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0
            }
        }
        
        binding.csSpinner.adapter = spinnerAdapter
        binding.csSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
                // Spinner reports the initial selection of position 0 once the adapter is set.
                // Ignoring it keeps the activity from finishing before the user picks.
                if (pos != 0) {
                    val valueId = valueList[pos]
                    val value = displayList[pos]
                    logger.log(String.format("SpinnerActivity -> select item: %s , %s", valueId, value))
                    // The first real pick ends the activity, and no second pick is possible.
                    finishMe(valueId, value)
                }
            }
            
            override fun onNothingSelected(parent: AdapterView<*>?) {} // empty
        }
        binding.csSpinner.setListener(object : CustomSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened() {
                hasInputFocus = true
            }
            
            override fun onSpinnerClosed() {
                hasInputFocus = false
            }
        })
    }
    
    /**
     * Ends with RESULT_CANCELED and no data. Used when no option list was passed.
     */
    fun cancelMe() {
        setResult(RESULT_CANCELED)
        finish()
    }
    
    fun finishMe(key: String, value: String) {
        val resultIntent = Intent()
        // The result is a Kotlin Pair of (key, value), which is Serializable. Callers read it from
        // ResultData with getSerializableExtra.
        resultIntent.putExtra(ResultData, Pair<String, String>(key, value))
        setResult(RESULT_OK, resultIntent)
        finish()
    }
    
    override fun onPause() {
        super.onPause()
        // The spinner is disabled while paused so it cannot take touches or selections, and
        // onResume re-enables it.
        binding.csSpinner.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.csSpinner.isEnabled = true
    }
}
