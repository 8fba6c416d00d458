/*
 * Inspects each touch before its children see it and tells its parents whether they may take the
 * gesture. It compares the sideways and up-down distance since the finger went down. It returns
 * RelativeLayout's own answer, so the pager still receives the events.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * The frame of an ad pager: while a finger drags sideways the scrolling parents leave the touch
 * to the pager, an up-and-down drag still scrolls the page.
 */
class ViewPager2Container(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // On down, the parents are blocked at once, so the first moves reach the pager
                // before the direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // For example, a move of 30 sideways and 10 down keeps the parents blocked. A move of
            // 10 sideways and 30 down releases them, so the page scrolls instead; equal distances
            // also release them.
            MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(abs(ev.x - startX) > abs(ev.y - startY))
            // When the gesture ends or is cancelled, the parents can intercept the next touch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
