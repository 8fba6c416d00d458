/*
 * Touch listener that lets a view inside a scrolling parent keep its own gestures: on move and up
 * it asks the parent not to intercept, then passes every event to the view itself.
 */
package tw.com.belveren.core.ui.event

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class EnableViewToScrollInScrollView : View.OnTouchListener {

    private val logger = Logger(LogUtil.genTag(this))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP ->
                // Disallow ScrollView to intercept touch events.
                v.parent.requestDisallowInterceptTouchEvent(true)

            MotionEvent.ACTION_MOVE ->
                // Disallow ScrollView to intercept touch events.
                v.parent.requestDisallowInterceptTouchEvent(true)
        }

        // Handle ListView touch events.
        v.onTouchEvent(event)
        // Returning true marks each event as consumed, since the view already handled it above.
        return true
    }
}
