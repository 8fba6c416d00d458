/*
 * Progress listener for one appId's download. A value of -1 shows the timeout toast, unless that
 * string is empty. Any other value is logged as a percent and passed to the appId's body in
 * progressBodyMap, if one is present.
 */
package com.dorriza.unimini

import android.content.Context

class CacheUniPathProgress(
    private val context: Context,
    private val appId: String,
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progress == -1) {
            val timeout = context.getString(R.string.unimini_timeout)

            if (timeout.isNotEmpty()) {
                context.showToast(timeout)
            }
        } else {
            JBUniMini.logd("WGT package is downloading, progress:${progress}%")

            val body = JBUniMini.progressBodyMap[appId] as ((Int) -> Unit)?

            body?.invoke(progress)
        }
    }
}
