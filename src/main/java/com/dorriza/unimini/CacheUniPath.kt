/*
 * Hands the URL, the cache directory, a file name derived from the URL and an appId progress
 * listener to uniCacheSync, and returns its result as the package path.
 */
package com.dorriza.unimini

import android.content.Context

suspend fun Context.cacheUniPath(url: String, appId: String): String {
    val uniCacheDir = JBUniMini.getUniCacheDir()

    // 获取wgt包的文件名
    val wgtName = JBUniMini.getWgtNameWithUrl(url)

    val progress = CacheUniPathProgress(this@cacheUniPath, appId)

    return uniCacheSync(this@cacheUniPath, url, uniCacheDir, wgtName, progress)
}
