/*
 * Keeps a flag that lock sets and that clears itself 2500 ms later on the main thread, or sooner
 * through unlock.
 */
package tw.com.lanrifen.camera

import android.os.Handler
import android.os.Looper

class ClickLock {
    var isLock = false
        private set

    fun lock() {
        // Locking while already locked does nothing, so the 2500 ms delay is not restarted.
        if (!isLock) {
            isLock = true

            // Posting to the main looper works from any calling thread, but the reset then runs on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                isLock = false
            }, 2500)
        }
    }

    fun unlock() {
        isLock = false
    }
}
