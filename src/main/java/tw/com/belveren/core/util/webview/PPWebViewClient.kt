/*
 * Routes a WebView's link clicks, load errors and TLS errors through the hosting activity.
 * shouldOverrideUrlLoading does one of three things with a URL: it hands mailto, tel, intent and
 * one custom scheme to IntentUtil to open other apps, it reloads other URLs in the same view, or
 * it drops URLs matching data:text/html. Both onReceivedError overloads feed onReceivedErrorEvent,
 * which replaces a failed main-frame page with PPWebViewConfig.webErrPage and queues an alert.
 * Every SSL error cancels the load, and hosts matching SystemConfig's pattern list also get an
 * alert.
 */
package tw.com.belveren.core.util.webview

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class PPWebViewClient: WebViewClient {

    private val logger = Logger(LogUtil.genTag(this), true)
    /**
     * Used only as the launcher for IntentUtil calls; the dialogs use the WebView's own context
     * instead.
     */
    var mActivity: BaseActivity
    
    constructor(mActivity: BaseActivity) {
        this.mActivity = mActivity
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        logger.log("shouldOverrideUrlLoading url= $url")
        if (!RegExpUtil.check(url, arrayOf("data:text/html.*"))) {
            if (RegExpUtil.check(url, arrayOf("^mailto\\:.+\$"))) {
                IntentUtil.parseEmail(url)?.let { intent ->
                    IntentUtil.openEmail(mActivity, intent)
                }
            } else if (RegExpUtil.check(url, arrayOf("^tel\\:.+\$"))) {
                IntentUtil.parseUri(url)?.let { uri ->
                    IntentUtil.callPhone(mActivity, uri)
                }
            } else if (RegExpUtil.check(url, arrayOf("^intent://.+\$"))) {
                IntentUtil.parseIntent(url)?.let { intent ->
                    IntentUtil.startActivity(mActivity, asBrowsableIntent(intent))
                }
            } else if (RegExpUtil.check(url, arrayOf("^familymart://.+\$"))) {
                IntentUtil.parseIntent(url)?.let { intent ->
                    IntentUtil.startActivity(mActivity, asBrowsableIntent(intent))
                }
            } else {
                view.loadUrl(url)
            }
        }
        return true
    }

    /**
     * Narrows a page-built intent before launch. CATEGORY_BROWSABLE limits it to activities that
     * accept browser links, clearing component and selector stops it naming an exact target, and
     * clearing the four URI-grant flags keeps it from passing URI permissions. The same instance
     * is changed and returned.
     */
    private fun asBrowsableIntent(intent: Intent): Intent {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return intent
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        val description = error.description.toString()
        val url = request.url.toString()
        logger.log(Log.ERROR, "errorCode= ${error.errorCode}, desc= $description, url= $url")
        onReceivedErrorEvent(view, error.errorCode, request.isForMainFrame)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Returns early from API 23 on. There the request-based overload handles errors, and its
        // super call forwards main-frame errors here, so without this check each error would be
        // handled twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
        logger.log(Log.ERROR, "errorCode= $errorCode, desc= $description, failingUrl= $failingUrl")
        onReceivedErrorEvent(view, errorCode, true)
    }

    private fun onReceivedErrorEvent(view: WebView, errorCode: Int, isForMainFrame: Boolean) {
        logger.log("onReceivedErrorEvent.isForMainFrame= $isForMainFrame")
        // Sub-frame failures are only logged and leave the current page as it is.
        if (isForMainFrame) {
            val context = view.context
            view.loadData(PPWebViewConfig.webErrPage,null, "UTF-8")
            // The alert is posted rather than shown directly, so it runs after this callback
            // returns. post returns false when the message cannot be queued, and that case is only
            // logged.
            val isEnqueueMsgSuccess = view.post {
                AlertUtil.show(context,
                    context.getString(R.string.belveren_sdk_default_alert_title),
                    WebViewUtil.formatWebViewErrorMsg(context, errorCode),
                    { dialog, which -> },
                    context.getString(R.string.belveren_sdk_default_alert_btn_determine_2)
                )
            }
            logger.log("isEnqueueMsgSuccess= $isEnqueueMsgSuccess")
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val context = view.context
        // Assumes error.url has a host; a URL without one makes the !! throw.
        val host = Uri.parse(error.url).host!!
        // The pattern match only decides whether to show an alert. handler.cancel runs in both
        // branches and proceed is never called, so the load stops for every SSL error.
        val isCancelRequest = RegExpUtil.check(host, SystemConfig.listUrlRegExpCancelRequestWhenSslError())
        logger.log("host= $host, isCancelRequest= $isCancelRequest")
        if (isCancelRequest) {
            AlertUtil.show(context,
                context.getString(R.string.belveren_sdk_web_view_error_ca_error_title),
                WebViewUtil.formatSSLErrorMsg(context, error.primaryError),
                { dialog, which -> },
                context.getString(R.string.belveren_sdk_default_alert_btn_determine_2)
            )
            handler.cancel()
        } else {
            handler.cancel()
        }
    }
}
