package tw.com.belveren.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_BAD_URL
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
import android.webkit.WebViewClient.ERROR_FILE
import android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_IO
import android.webkit.WebViewClient.ERROR_PROXY_AUTHENTICATION
import android.webkit.WebViewClient.ERROR_REDIRECT_LOOP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import android.webkit.WebViewClient.ERROR_TOO_MANY_REQUESTS
import android.webkit.WebViewClient.ERROR_UNKNOWN
import android.webkit.WebViewClient.ERROR_UNSAFE_RESOURCE
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
import android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME
import android.widget.ProgressBar

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import tw.com.belveren.core.api.ApiServiceType
import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.req.model.ReqWebViewTransfer
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.webview.AndroidtoJs
import tw.com.belveren.core.util.webview.AndroidtoJsSample
import tw.com.belveren.core.util.webview.PPWebChromeClient
import tw.com.belveren.core.util.webview.PPWebViewClient
import tw.com.belveren.core.util.webview.PPWebViewConfig
import tw.com.belveren.core.util.webview.PPWebViewDownloadListener
import tw.com.belveren.core.util.webview.WebViewType
import tw.com.belveren.core.web.WebViewInterface

class WebViewUtil {

    companion object {
        /**
         * 初始化WebView的各項設置
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun webViewInit(
            activity: BaseActivity,
            mWebview: WebView,
            mInterface: WebViewInterface? = null,
            userAgent: String?,
            progressBar: ProgressBar?,
            mWebViewType: WebViewType = WebViewType.Default
        ) {
            // 是否 Production(正式環境)，除了正式環境，都會開啟 WebView 的遠端 Debug 功能
            val isProductionEnv =
                PrefsDataSource.launchEnv == 1
            if (!isProductionEnv) {
                // 開啟 WebView 的遠端 Debug 功能
                WebView.setWebContentsDebuggingEnabled(true)
            }
            PPWebViewConfig.initWebView(mWebview, userAgent)

            val androidtoJs = if(isProductionEnv) {
                // Production
                AndroidtoJs(mWebview, activity, mInterface)
            } else {
                // UAT
                AndroidtoJsSample(mWebview, activity, mInterface)
            }
            mWebview.addJavascriptInterface(androidtoJs, "JSContext")

            // 須設定WebChromeClient
            mWebview.webChromeClient = PPWebChromeClient(activity, progressBar, mWebViewType)
            mWebview.webViewClient = PPWebViewClient(activity)

            /**
             * 讓Webview支援點擊下載連結
             */
            mWebview.setDownloadListener(PPWebViewDownloadListener(activity))
        }

        /**
         * 將URL字串轉換為帶有Signature、KeyID、KeyInfo和Data的字串
         */
        suspend fun webViewTransferUrl(context: Context, url: String): String {
            return withContext(Dispatchers.IO) {
                // URL 為空時回傳失敗頁面網址
                if (url.isEmpty()) {
                    return@withContext AppConfigFactory(context).getText(
                        if (PrefsDataSource.launchEnv == 1) "failedPageUrl_PROD" else "failedPageUrl_UAT"
                    )
                }
                val envServiceDeferred = async {
                    PrefsDataSource.launchEnv
                }
                val apiGuardInitTaskDeferred = async {
                    NetworkApiGuardInitTask()
                }
                val keyIDDeferred = async {
                    PrefsDataSource.keyID
                }
                val dataDeferred = async {
                    ReqWebViewTransfer(url)
                }
                val apiGuardInitTask = apiGuardInitTaskDeferred.await()
                val apiGuard = apiGuardInitTask.newOrGetApiGuard()
                val keyInfo = apiGuard.genReqKeyInfo()
                val encryptData = async {
                    apiGuard.encryptRequest(dataDeferred.await())
                }
                val apiServiceType = ApiServiceType.Member
                val sb = StringBuffer()           //設置 StringBuffer
                sb.append(apiServiceType.getUrl(envServiceDeferred.await()))       //初始化url設置
                sb.append("/app/Certificate/AppRedirect")            //url及api路徑
                sb.append("?")           //若有Data需使用URL encoding
                sb.append("Data=")
                sb.append(URLEncoder.encode(encryptData.await(), "UTF-8"))

                sb.append("&")
                sb.append("KeyInfo=")
                sb.append(URLEncoder.encode(apiGuard.encodeReqKeyInfo(keyInfo), "UTF-8"))

                sb.append("&")
                sb.append("Signature=")
                sb.append(
                    URLEncoder.encode(
                        apiGuard.signRequest(encryptData.await().toByteArray()), "UTF-8"
                    )
                )


                sb.append("&")
                sb.append("KeyID=")
                sb.append(keyIDDeferred.await())

                sb.toString()
            }
        }

        private fun sslErrorCodeToSdkError(errorCode: Int): SdkError {
            return when (errorCode) {
                android.net.http.SslError.SSL_UNTRUSTED -> SdkError.WEBVIEW_SSL_UNTRUSTED
                android.net.http.SslError.SSL_EXPIRED -> SdkError.WEBVIEW_SSL_EXPIRED
                android.net.http.SslError.SSL_IDMISMATCH -> SdkError.WEBVIEW_SSL_IDMISMATCH
                android.net.http.SslError.SSL_NOTYETVALID -> SdkError.WEBVIEW_SSL_NOTYETVALID
                android.net.http.SslError.SSL_DATE_INVALID -> SdkError.WEBVIEW_SSL_DATE_INVALID
                android.net.http.SslError.SSL_INVALID -> SdkError.WEBVIEW_SSL_INVALID
                else -> SdkError.WEBVIEW_SSL_INVALID_CLIENT
            }
        }

        private fun webViewErrorCodeToSdkError(errorCode: Int): SdkError {
            return when (errorCode) {
                ERROR_AUTHENTICATION -> SdkError.WEBVIEW_ERROR_AUTHENTICATION
                ERROR_BAD_URL -> SdkError.WEBVIEW_ERROR_BAD_URL
                ERROR_CONNECT -> SdkError.WEBVIEW_ERROR_CONNECT
                ERROR_FAILED_SSL_HANDSHAKE -> SdkError.WEBVIEW_ERROR_FAILED_SSL_HANDSHAKE
                ERROR_FILE -> SdkError.WEBVIEW_ERROR_FILE
                ERROR_FILE_NOT_FOUND -> SdkError.WEBVIEW_ERROR_FILE_NOT_FOUND
                ERROR_HOST_LOOKUP -> SdkError.WEBVIEW_ERROR_HOST_LOOKUP
                ERROR_IO -> SdkError.WEBVIEW_ERROR_IO
                ERROR_PROXY_AUTHENTICATION -> SdkError.WEBVIEW_ERROR_PROXY_AUTHENTICATION
                ERROR_REDIRECT_LOOP -> SdkError.WEBVIEW_ERROR_REDIRECT_LOOP
                ERROR_TIMEOUT -> SdkError.WEBVIEW_ERROR_TIMEOUT
                ERROR_TOO_MANY_REQUESTS -> SdkError.WEBVIEW_ERROR_TOO_MANY_REQUESTS
                ERROR_UNKNOWN -> SdkError.WEBVIEW_ERROR_UNKNOWN
                ERROR_UNSAFE_RESOURCE -> SdkError.WEBVIEW_ERROR_UNSAFE_RESOURCE
                ERROR_UNSUPPORTED_AUTH_SCHEME -> SdkError.WEBVIEW_ERROR_UNSUPPORTED_AUTH_SCHEME
                ERROR_UNSUPPORTED_SCHEME -> SdkError.WEBVIEW_ERROR_UNSUPPORTED_SCHEME
                else -> SdkError.WEBVIEW_ERROR_UNKNOWN
            }
        }

        /**
         * 格式化 WebView SSL Error Message
         */
        fun formatSSLErrorMsg(ctx: Context, errorCode: Int): String {
            return ErrorMessageUtil.formatSDKErrorMsg(ctx, sslErrorCodeToSdkError(errorCode))
        }

        /**
         * 格式化 WebView Error Message
         */
        fun formatWebViewErrorMsg(ctx: Context, errorCode: Int): String {
            return ErrorMessageUtil.formatSDKErrorMsg(ctx, webViewErrorCodeToSdkError(errorCode))
        }
    }
}
