/*
 * Given the server info for appId, decides between downloading the WGT package and releasing the
 * cached copy. A newer server build or a missing cache file calls downloadUni; otherwise the
 * cached file is released directly. Nothing happens when uniDownloadUrl is null.
 */
package com.dorriza.unimini

import android.content.Context

import com.dorriza.unimini.model.UniMiniInfo

class RequestUniCallback(
    private val appId: String,
    private val context: Context,
    private val isOpen: Boolean,
    private val isShowDialog: Boolean
) : (UniMiniInfo) -> Unit {
    override fun invoke(uniMiniInfo: UniMiniInfo) {
        // 获取该小程序的本地版本号，用于和后台服务器的版本进行比较
        val version = JBUniMini.getUniVersion(appId)

        // 获取下载链接
        uniMiniInfo.uniDownloadUrl?.let { url ->
            JBUniMini.logd("onResponse: $url")

            // version.second is compared with the server build. For example, local 3 against
            // server 4 downloads, while local 4 against server 4 goes on to check the cache.
            if (version.second < uniMiniInfo.build) {
                JBUniMini.logd("Online version update detected, updating WGT package")

                // 本地小程序的版本小于后台服务器，更新wgt包
                JBUniMini.downloadUni(context, appId, isOpen, isShowDialog, url)
            } else {
                // 获取缓存的wgt包路径
                val cachePath = context.getCacheFilePath(
                    JBUniMini.getUniCacheDir(),
                    JBUniMini.getWgtNameWithUrl(url)
                )

                // A null or empty path counts as no cached file.
                if (cachePath.isNullOrEmpty()) {
                    JBUniMini.logd("Detected that the local WGT package does not exist, updating the WGT package")

                    // 本地版本不低于线上版本，但是本地wgt文件不存在，重新下载
                    JBUniMini.downloadUni(context, appId, isOpen, isShowDialog, url)
                } else {
                    // 本地版本不低于线上版本，wgt文件也存在,直接释放wgt包
                    val uniAppId = JBUniMini.getUniAppId(url)
                    JBUniMini.releaseWgt(context, uniAppId, cachePath)
                }
            }
        }
    }
}
