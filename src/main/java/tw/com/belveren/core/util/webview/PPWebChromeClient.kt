/*
 * Connects a WebView's browser-side events to the host activity. Page alerts and confirms become
 * native dialogs, load progress drives an optional progress bar, and file inputs open a system
 * picker. Console output is checked only for Notification-type views, where a missing-function
 * error brings up a localized unsupported-feature alert. The picker callback is parked in the
 * companion before the chooser starts, so the code that receives the REQ_SELECT_IMAGE result can
 * pass the chosen Uri back to the page.
 */
package tw.com.belveren.core.util.webview

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.LogUtil

class PPWebChromeClient constructor(
        private val mActivity: BaseActivity,
        private val mProgressBar: ProgressBar?,
        private val mWebViewType: WebViewType,
        private val appConfigFactory: AppConfigFactory = AppConfigFactory(
            mActivity
        ))
    : WebChromeClient() {

    /**--------------------------------------------------------------
                 覆寫方法
    ---------------------------------------------------------------*/
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        AlertUtil.show(mActivity, message, { dialog, which -> result.confirm() })
        // Returning true tells the WebView that this client owns the dialog; the page's alert call
        // waits until result.confirm() runs on a button press.
        return true
    }

    /* JS's confirm relate native's confirm.
     */
    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        // The first handler confirms and the second cancels, so the script's confirm() returns
        // true or false accordingly.
        AlertUtil.show(mActivity, message, { dialog, which -> result.confirm() }, { dialog, which -> result.cancel() })
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        // Logs sparsely, only at 0, 26 to 29, 61 to 64, 81 to 84 and 100; for example, progress 27
        // is logged but 50 is not.
        if (newProgress == 0 || newProgress in 26..29 || // 25
            newProgress in 61..64 || // 60
            newProgress in 81..84 || // 80
            newProgress == 100
        ) {
            LogUtil.log("onProgressChanged, progress:$newProgress")
        }
        mProgressBar?.progress = newProgress
        if (newProgress >= 100) {
            // After reaching 100, the bar stays visible for 300 ms before hiding, and any lower
            // value shows it again.
            Handler().postDelayed({mProgressBar?.visibility = View.INVISIBLE }, 300)
        }
        else {
            mProgressBar?.visibility = View.VISIBLE
        }
        super.onProgressChanged(view, newProgress)
    }

    /**
     * ConsoleMessage 判斷
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Notification 頁面呼叫到不支援的功能時，提示使用者
        if (mWebViewType == WebViewType.Notification) {
            val logTxt = consoleMessage.message()
            if (!TextUtils.isEmpty(logTxt)) {
                // An indexOf above -1 means the message contains the phrase, as in a TypeError
                // reading x.y is not a function.
                if (logTxt.indexOf(CONSOLE_MESSAGE_NOT_FUNCTION) > -1) {
                    AlertUtil.show(
                        mActivity,
                        SdkError.UnsupportedFeatures.formatMsg(
                            appConfigFactory.getTextByLocale("FeatureNotSupportedMsg")
                        ),
                        { dialog, which -> }
                    )
                }
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    /**-------------------------------------------------------------
                   檔案選擇
    ---------------------------------------------------------------*/
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // A later chooser request overwrites any callback still stored here.
        mSelectCallback = filePathCallback
        openImageChooserActivity()
        return true
    }

    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.setType("*/*")
        i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        mActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQ_SELECT_IMAGE)
    }

    companion object {
        const val CONSOLE_MESSAGE_NOT_FUNCTION = "is not a function"

        const val REQ_SELECT_IMAGE = 999
        var mSelectCallback: ValueCallback<Array<Uri>>? = null
    }
}
