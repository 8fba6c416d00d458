/*
 * Each scroll event goes to exactly one listener callback, chosen in order: bottom, then top, then
 * an ordinary scroll.
 */
package tw.com.eldevan.www.familymark

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that tells its listener when it reaches the top or the bottom, and of any other
 * scroll.
 */
class InteractiveScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface OnScrollListener {
        fun onBottomReached()
        fun onTopReached()
        fun onScrollChanged()
    }

    private var mListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener) {
        mListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = mListener ?: return
        // The gap between the last child's bottom and the visible bottom edge decides the bottom.
        // For example, a child bottom of 2000 with height 800 and scrollY 1200 gives 0, which
        // counts as bottom.
        val child = getChildAt(childCount - 1)
        when {
            // Bottom is tested first, so content shorter than the view reports bottom even at
            // scrollY 0.
            child != null && child.bottom - (height + scrollY) <= 0 -> listener.onBottomReached()
            scrollY <= 0 -> listener.onTopReached()
            else -> listener.onScrollChanged()
        }
    }
}
