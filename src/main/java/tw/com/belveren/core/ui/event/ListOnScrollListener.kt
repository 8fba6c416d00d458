/*
 * Scroll listener for a RecyclerView that turns raw callbacks into edge and direction events. When
 * scrolling settles it checks whether the list can still move down or up and reports bottom or
 * top, and each scroll delta is reported as up or down. Both targets are optional, so events are
 * logged and forwarded only if a listener is set.
 */
package tw.com.belveren.core.ui.event

import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.util.log.Logger

class ListOnScrollListener(
    val reachEndListener: ReachEndListener?,
    val motionListener: MotionListener?
) : RecyclerView.OnScrollListener() {

    interface ReachEndListener {

        fun onScrollToTop()

        fun onScrollToBottom()
    }

    interface MotionListener {

        fun onScrollUp(view: RecyclerView, dy: Int)

        fun onScrollDown(view: RecyclerView, dy: Int)
    }

    private val logger = Logger(this, false)
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        logger.log("onScrollStateChanged newState= $newState")
        // Edges are checked only once motion stops; a list too short to scroll reports both bottom
        // and then top.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 没有向下滑动的意思就是到底
            if (!recyclerView.canScrollVertically(1)) {
                onScrollToBottom()
            }

            // 没有向上滑动的意思就是到顶
            if (!recyclerView.canScrollVertically(-1)) {
                onScrollToTop()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A dy of 0 goes to the up branch, as does any negative delta.
        if (dy > 0) {
            onScrollDown(recyclerView, dy)
        } else {
            onScrollUp(recyclerView, dy)
        }
    }

    private fun onScrollToBottom() {
        logger.log("onScrollToBottom")
        reachEndListener?.onScrollToBottom()
    }

    private fun onScrollToTop() {
        logger.log("onScrollToTop")
        reachEndListener?.onScrollToTop()
    }

    private fun onScrollUp(view: RecyclerView, dy: Int) {
        logger.log("onScrollUp dy= $dy")
        motionListener?.onScrollUp(view, dy)
    }

    private fun onScrollDown(view: RecyclerView, dy: Int) {
        logger.log("onScrollDown dy= $dy")
        motionListener?.onScrollDown(view, dy)
    }
}
