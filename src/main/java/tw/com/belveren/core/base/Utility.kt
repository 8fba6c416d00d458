/*
 * Answers whether ActivityManager lists this app's process as foreground; a missing process list
 * yields false.
 */
package tw.com.belveren.core.base

import android.app.ActivityManager
import android.content.Context

/**
 * Whether this app's process is the one in the foreground.
 */
object Utility {
    fun appInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.any {
            // Compares the full process name, so only a process named exactly as the package
            // counts.
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
