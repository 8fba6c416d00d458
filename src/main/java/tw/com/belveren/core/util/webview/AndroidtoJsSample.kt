/*
 * Gives page JavaScript six sample entry points, test1 through test5 and test21, on top of the
 * AndroidtoJs bridge, which is built from the same WebView, activity and optional interface. Each
 * entry point takes a string and a nullable second string. It shows a native alert with the
 * default title, the passed string as its body and a single confirm button. The six bodies are
 * identical, so a new entry only needs another @JavascriptInterface method with the same
 * signature.
 */
package tw.com.belveren.core.util.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.web.WebViewInterface

/**--------------------------------------------------------------
                 JS To Java 介面類別 (範例)
---------------------------------------------------------------*/
internal class AndroidtoJsSample(
    private val mWebView: WebView,
    private val mActivity: BaseActivity,
    private val mInterface: WebViewInterface? = null) : AndroidtoJs (mWebView,mActivity,mInterface) {


    @JavascriptInterface
    fun test1(param:String,callback:String?) {
        // The click lambda ignores both the dialog and the button index, so pressing confirm
        // triggers no further action here.
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    @JavascriptInterface
    fun test2(param:String,callback:String?) {
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    @JavascriptInterface
    fun test21(param:String,callback:String?) {
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    @JavascriptInterface
    fun test3(param:String,callback:String?) {
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    @JavascriptInterface
    fun test4(param:String,callback:String?) {
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    @JavascriptInterface
    fun test5(param:String,callback:String?) {
        AlertUtil.show(
            mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title), param, { dialog, which ->
            }, mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }
}
