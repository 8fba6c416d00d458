package tw.com.belveren.core.util

import android.os.SystemClock

/**
 * Tells a second click within [interval] ms of the last accepted one (NoDoubleClickListener's guard).
 */
class ClickLock(private val interval: Long) {
    private var lastClickTime = 0L

    /** True when this click comes too soon after the last accepted one; otherwise it is accepted. */
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }
}
