/*
 * Reports every context as secure: isSecure returns true whatever ctx is passed.
 */
package tw.com.belveren.core.util

import android.content.Context

class WindowSecureUtil {
    companion object {
        fun isSecure(ctx: Context): Boolean {
            return true
        }
    }
}
