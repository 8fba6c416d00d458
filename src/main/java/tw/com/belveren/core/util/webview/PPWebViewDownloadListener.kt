/*
 * Hands each WebView download request, with every argument and this listener, to
 * JniLib1708582744.cV along with a fixed numeric argument.
 */
package tw.com.belveren.core.util.webview

import android.webkit.DownloadListener
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseActivity

class PPWebViewDownloadListener: DownloadListener {

    /**
     * Stored at construction; no code in this class reads it.
     */
    val activity: BaseActivity

    constructor(activity: BaseActivity) {
        this.activity = activity
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        JniLib1708582744.cV(this, url, userAgent, contentDisposition, mimetype, contentLength, 5147)
    }

}
