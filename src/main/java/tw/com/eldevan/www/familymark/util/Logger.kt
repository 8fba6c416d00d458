/*
 * Forwards debug, error and warning lines straight to android.util.Log, with no filtering.
 */
package tw.com.eldevan.www.familymark.util

import android.util.Log

/**
 * App log: every line goes to logcat under the caller's tag.
 */
object Logger {
    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun e(tag: String, msg: String) { Log.e(tag, msg) }
    fun w(tag: String, msg: String) { Log.w(tag, msg) }
}
