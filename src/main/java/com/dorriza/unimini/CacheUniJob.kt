/*
 * Downloads each URL in turn for one appId. After each download returns, it clears that URL's
 * tracking entries and releases the package if opening was requested.
 */
package com.dorriza.unimini

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.cacheUniJob(
    urlArray: Array<String>,
    appId: String,
    isOpen: Boolean,
    context: Context
) {
    // URLs download one after another; each stays in cachingUrls until its own download returns.
    for (url in urlArray) {
        JBUniMini.cachingUrls.add(url)

        val uniCachePath = withContext(Dispatchers.Default) {
            context.cacheUniPath(url, appId)
        }

        // 假如wgt包已经下载完成，给该appId关联的body置空
        JBUniMini.progressBodyMap.remove(appId)
        JBUniMini.cachingUrls.remove(url)

        val removeResult = JBUniMini.shouldOpen.remove(url)

        JBUniMini.logd("WGT package download completed, ready to release")

        // Release happens when the caller passed isOpen, or when the URL had an entry in
        // shouldOpen, which remove() both checks and clears.
        if (isOpen || removeResult) {
            val uniAppId = JBUniMini.getUniAppId(url)

            JBUniMini.releaseWgt(context, uniAppId, uniCachePath)
        }
    }
}
