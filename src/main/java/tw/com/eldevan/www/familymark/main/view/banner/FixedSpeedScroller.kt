/*
 * Makes every ViewPager page change run for one fixed duration, whatever duration the pager asks
 * for.
 */
package tw.com.eldevan.www.familymark.main.view.banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A ViewPager scroller whose page changes always take the set duration.
 */
class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    /**
     * In milliseconds; setDuration changes only the scrolls started after it is called.
     */
    private var mDuration = 250

    fun setDuration(duration: Int) {
        mDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }

    /**
     * Without this override, the four-argument call would use Scroller's default duration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }
}
