/*
 * Keeps two separate guards: a time window against double clicks, and a lock that a caller raises
 * while something it opened is in progress.
 */
package tw.com.belveren.core.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Tells a second click within [interval] ms of the last accepted one (NoDoubleClickListener's guard).
 */
class ClickLock(private val interval: Long = LOCK_INTERVAL) {
    private var lastClickTime = 0L
    private var isLock = false

    /** False while a click that opened something (a picker, the camera) holds the lock. */
    fun isNoLock(): Boolean = !isLock

    /** Holds the lock for [interval] ms, or until [unlock]. */
    fun lock() {
        isLock = true
        // The release runs on the main thread after interval ms; unlock may clear the lock sooner.
        Handler(Looper.getMainLooper()).postDelayed({ isLock = false }, interval)
    }

    fun unlock() {
        isLock = false
    }

    /** True when this click comes too soon after the last accepted one; otherwise it is accepted. */
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With 2500 ms, after a click accepted at 10000 a click at 11000 is a double and is not
        // recorded, and one at 12600 is accepted; elapsedRealtime keeps this right across
        // wall-clock changes.
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return true
        }
        lastClickTime = now
        return false
    }

    companion object {
        private const val LOCK_INTERVAL = 2500L
    }
}
