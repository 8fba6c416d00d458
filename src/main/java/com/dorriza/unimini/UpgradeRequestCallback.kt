/*
 * Decides, once server info for an app arrives, whether to download its WGT package. It downloads
 * when the server build is newer or when no cached file exists for the download URL.
 */
package com.dorriza.unimini

import android.content.Context
import com.dorriza.unimini.model.UniMiniInfo

internal class UpgradeRequestCallback(val appId: String,val context:Context) : (UniMiniInfo) -> Unit {

    /**
     * Does nothing if the server gives no download URL.
     */
    override fun invoke(requestReal: UniMiniInfo) {

        val (_, currentUniVersion) = JBUniMini.getUniVersion(appId)

        val downloadUrl = requestReal.uniDownloadUrl ?: return

        JBUniMini.logd("upgradeRequest: $downloadUrl")

        // For example, local build 3 against server build 5 triggers a download; with equal builds
        // it only checks the cache.
        if (currentUniVersion < requestReal.build) {
            JBUniMini.logd("Online version update detected, updating WGT package")

            JBUniMini.downloadUni(
                context = context,
                config = appId,
                url = downloadUrl
            )
        } else {
            // The cache file name comes from the download URL, so a new URL with the same build
            // still downloads.
            val localPath = getCacheFilePath(
                context,
                JBUniMini.uniCacheDir,
                JBUniMini.getWgtNameWithUrl(downloadUrl)
            )


            if (localPath.isNullOrEmpty()) {
                JBUniMini.logd("Detected that the local WGT package does not exist, updating the WGT package")

                JBUniMini.downloadUni(
                    context = context,
                    config = appId,
                    url = downloadUrl
                )
            }
        }

    }
}
