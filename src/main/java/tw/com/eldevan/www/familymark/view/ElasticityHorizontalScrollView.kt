/*
 * Horizontal scroll view that halves each horizontal scroll step unless the step lands exactly on
 * the left or right edge. It allows up to MAX_SCROLL pixels of overscroll past either end, and
 * forwards every scroll position change to an optional listener.
 */
package tw.com.eldevan.www.familymark.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

private const val MAX_SCROLL = 150
private const val SCROLL_RATIO = 0.5f

class ElasticityHorizontalScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

  private var mListener: OnScrollListener? = null

  override fun overScrollBy(
    deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
    scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int,
    isTouchEvent: Boolean
  ): Boolean {
    var newDeltaX = deltaX
    // The step is left whole only when the new position lands exactly on an edge; for example,
    // scrollX 100, deltaX 30 and range 500 give newDeltaX 15.
    if (scrollX + deltaX != 0 && (scrollX - scrollRangeX + deltaX) != 0) {
      newDeltaX = (deltaX * SCROLL_RATIO).toInt()
    }
    return super.overScrollBy(
      newDeltaX, deltaY, scrollX, scrollY,
      scrollRangeX, scrollRangeY, MAX_SCROLL, maxOverScrollY, isTouchEvent
    )
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // The listener is told after the parent class has handled the change.
    mListener?.onScrollChanged(l, t, oldl, oldt)
  }

  fun setListener(listener: OnScrollListener) {
    mListener = listener
  }

  interface OnScrollListener {
    fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
  }
}
