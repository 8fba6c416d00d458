/*
 * Click wrapper that damps rapid repeat clicks: it makes the view unclickable for clickInterval
 * milliseconds and asks a ClickLock built with the same interval whether this is a double click,
 * calling onOneClick only when it is not.
 */
package tw.com.belveren.core.ui.event

import android.view.View

import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

open class NoDoubleClickListener(
    private var listener: View.OnClickListener? = null,
    private val clickInterval: Long = DEFAULT_CLICK_INTERVAL
) : View.OnClickListener {

    private val logger = Logger(LogUtil.genTag(this))

    private val clickLock =
        ClickLock(clickInterval)

    companion object {
        /**
         * 預設防呆間隔時間。
         */
        const val DEFAULT_CLICK_INTERVAL = 500L

    }

    override fun onClick(v: View) {
        // 避免連點
        v.isClickable = false
        // The view re-enables itself after that interval, 500 ms by default.
        v.postDelayed({ v.isClickable = true }, clickInterval)

        if (clickLock.isDoubleClick()) {
            // 如果連點了，則無反應，直接return
            return
        }

        // 呼叫此clickEvent 的點擊處理
        onOneClick(v)
    }

    /**
     * 如果沒有連點，這個clickEvent正常操作
     */
    open fun onOneClick(v: View) {
        listener?.onClick(v)
    }
}
