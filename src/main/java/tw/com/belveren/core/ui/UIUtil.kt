/*
 * Collects stateless view helpers in a companion object, and each helper acts only on the widgets
 * passed to it. The scroll helper defers its measuring to the view's message queue, so positions
 * are read on a later pass of the UI thread instead of inside the caller's current work.
 */
package tw.com.belveren.core.ui

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ScrollView

import tw.com.belveren.core.R

class UIUtil {
    companion object {
        /**
         * Reads the group count once from the current adapter, so groups added later stay
         * collapsed. An empty adapter expands nothing.
         */
        fun expendAllGroup(expandableListView: ExpandableListView) {
            val groupCount = expandableListView.expandableListAdapter.groupCount
            for (position in 0 until groupCount) {
                expandableListView.expandGroup(position)
            }
        }

        fun autoCapitalize(editText: EditText, maxLength: Int) {
            // Replaces any filters already on the field instead of appending to them.
            editText.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(maxLength))
        }

        fun autoVerticalScroll(scrollView: ScrollView, selectView: View, shiftDistance: Int) {
            scrollView.post {
                val firstLocation = IntArray(2)
                scrollView.getLocationInWindow(firstLocation)
                val secondLocation = IntArray(2)
                selectView.getLocationInWindow(secondLocation)
                // For example, scroll view at y=100 and not yet scrolled, selected view at y=500, height 40, shift 60
                // gives 500-100+0+40-60 = 380.
                val yPosition = secondLocation[1] - firstLocation[1] + scrollView.scrollY + selectView.height - shiftDistance
                scrollView.scrollTo(0, yPosition)
            }
        }

        fun closeActivityAnim(activity: Activity){
            // An enter animation of 0 means none, so only the slide-out exit animation plays.
            activity.overridePendingTransition(0, R.anim.belveren_sdk_slide_out_down)
        }
    }
}
