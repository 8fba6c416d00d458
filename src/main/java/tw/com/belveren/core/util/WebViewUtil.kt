/*
 * Sets up WebViews for the app, builds the signed redirect URL they load, and turns WebView and
 * SSL error codes into localized messages. webViewInit puts settings, a JavaScript bridge named
 * JSContext, the chrome and view clients and a download listener onto one WebView. It picks the
 * bridge class and remote debugging from the stored launch environment. webViewTransferUrl runs on
 * the IO dispatcher, encrypts the URL through the API guard and appends Data, KeyInfo, Signature
 * and KeyID query parameters to the Member service address. The two format methods map raw codes
 * to SdkError values before handing them to ErrorMessageUtil.
 */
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
                PrefsDataSource.getLaunchEnv() == 1
            // Only a launch env of 1 counts as production. Debugging is a static switch, so any
            // other value turns it on for every WebView in the process, not just this one.
            if (!isProductionEnv) {
                // 開啟 WebView 的遠端 Debug 功能
                WebView.setWebContentsDebuggingEnabled(true)
            }
            // Settings are applied first, and userAgent is passed through as given, even when it
            // is null.
            PPWebViewConfig.initWebView(mWebview, userAgent)

            // Both branches give the bridge the same WebView, activity and interface. Only the
            // class differs, chosen by the same production check as the debug switch.
            val androidtoJs = if(isProductionEnv) {
                // Production
                AndroidtoJs(mWebview, activity, mInterface)
            } else {
                // UAT
                AndroidtoJsSample(mWebview, activity, mInterface)
            }
            // Page scripts reach the bridge only through the global name JSContext, so this name
            // must match what the loaded pages call.
            mWebview.addJavascriptInterface(androidtoJs, "JSContext")

            // 須設定WebChromeClient
            mWebview.webChromeClient = PPWebChromeClient(activity, progressBar, mWebViewType)
            // Each call installs new client instances, replacing any already set on this WebView.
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
            // All the work runs on the IO dispatcher. The async blocks below start concurrently
            // inside this scope, and the block's last expression is the returned URL.
            return withContext(Dispatchers.IO) {
                // URL 為空時回傳失敗頁面網址
                if (url.isEmpty()) {
                    // An empty url skips encryption entirely and returns a configured fallback
                    // address, picked by the same launch env check as webViewInit.
                    return@withContext AppConfigFactory(context).getText(
                        if (PrefsDataSource.getLaunchEnv() == 1) "failedPageUrl_PROD" else "failedPageUrl_UAT"
                    )
                }
                // These four blocks read the env, read the key ID, build the guard task and build
                // the request model in parallel. Each is awaited only where its value is first
                // needed.
                val envServiceDeferred = async {
                    PrefsDataSource.getLaunchEnv()
                }
                val apiGuardInitTaskDeferred = async {
                    NetworkApiGuardInitTask()
                }
                val keyIDDeferred = async {
                    PrefsDataSource.getExchangeServerPublicKeyID()
                }
                val dataDeferred = async {
                    ReqWebViewTransfer(url)
                }
                // The guard has to exist before key info and encryption, so this await is the
                // first point where the steps are ordered.
                val apiGuardInitTask = apiGuardInitTaskDeferred.await()
                val apiGuard = apiGuardInitTask.newOrGetApiGuard()
                // keyInfo is generated once and reused for the KeyInfo parameter, so the encoded
                // key info belongs to this same request.
                val keyInfo = apiGuard.genReqKeyInfo()
                // Encryption waits for the request model built from url, then overlaps with
                // building the base address until Data is appended.
                val encryptData = async {
                    apiGuard.encryptRequest(dataDeferred.await())
                }
                val apiServiceType = ApiServiceType.Member
                val sb = StringBuffer()           //設置 StringBuffer
                // The Member service base address is resolved for the stored env value, and then
                // the fixed redirect path is added.
                sb.append(apiServiceType.getUrl(envServiceDeferred.await()))       //初始化url設置
                sb.append("/app/Certificate/AppRedirect")            //url及api路徑
                sb.append("?")           //若有Data需使用URL encoding
                sb.append("Data=")
                // Data, KeyInfo and Signature are URL-encoded so characters such as +, / or = in
                // them cannot break the query string.
                sb.append(URLEncoder.encode(encryptData.await(), "UTF-8"))

                sb.append("&")
                sb.append("KeyInfo=")
                sb.append(URLEncoder.encode(apiGuard.encodeReqKeyInfo(keyInfo), "UTF-8"))

                sb.append("&")
                sb.append("Signature=")
                // The signature covers the UTF-8 bytes of the encrypted Data string, not the plain
                // url. Awaiting encryptData again returns the same finished value.
                sb.append(
                    URLEncoder.encode(
                        apiGuard.signRequest(encryptData.await().toByteArray()), "UTF-8"
                    )
                )


                sb.append("&")
                sb.append("KeyID=")
                // KeyID goes in as stored, without URL encoding, so the final order is Data,
                // KeyInfo, Signature, KeyID.
                sb.append(keyIDDeferred.await())

                sb.toString()
            }
        }

        /**
         * Maps android.net.http.SslError codes to SdkError values. Any code not listed falls to
         * SSLErrorStatusUnknown.
         */
        private fun sslErrorCodeToSdkError(errorCode: Int): SdkError {
            return when (errorCode) {
                android.net.http.SslError.SSL_UNTRUSTED -> SdkError.SSLUntrusted
                android.net.http.SslError.SSL_EXPIRED -> SdkError.SSLExpired
                android.net.http.SslError.SSL_IDMISMATCH -> SdkError.SSLIdmismatch
                android.net.http.SslError.SSL_NOTYETVALID -> SdkError.SSLNotyetvalid
                android.net.http.SslError.SSL_DATE_INVALID -> SdkError.SSLDateInvalid
                android.net.http.SslError.SSL_INVALID -> SdkError.SSLInvalid
                else -> SdkError.SSLErrorStatusUnknown
            }
        }

        /**
         * Maps WebViewClient ERROR_* codes to SdkError values. ERROR_UNKNOWN and any unlisted code
         * both give WebViewUnknown.
         */
        private fun webViewErrorCodeToSdkError(errorCode: Int): SdkError {
            return when (errorCode) {
                ERROR_AUTHENTICATION -> SdkError.WebViewAuthentication
                ERROR_BAD_URL -> SdkError.WebViewBadUrl
                ERROR_CONNECT -> SdkError.WebViewConnect
                ERROR_FAILED_SSL_HANDSHAKE -> SdkError.WebViewFailedSslHandshake
                ERROR_FILE -> SdkError.WebViewFile
                ERROR_FILE_NOT_FOUND -> SdkError.WebViewFileNotFound
                ERROR_HOST_LOOKUP -> SdkError.WebViewHostLookup
                ERROR_IO -> SdkError.WebViewIo
                ERROR_PROXY_AUTHENTICATION -> SdkError.WebViewProxyAuthentication
                ERROR_REDIRECT_LOOP -> SdkError.WebViewRedirectLoop
                ERROR_TIMEOUT -> SdkError.WebViewTimeout
                ERROR_TOO_MANY_REQUESTS -> SdkError.WebViewTooManyRequests
                ERROR_UNKNOWN -> SdkError.WebViewUnknown
                ERROR_UNSAFE_RESOURCE -> SdkError.WebViewUnsafeResource
                ERROR_UNSUPPORTED_AUTH_SCHEME -> SdkError.WebViewUnsupportedAuthScheme
                ERROR_UNSUPPORTED_SCHEME -> SdkError.WebViewUnsupportedScheme
                else -> SdkError.WebViewUnknown
            }
        }

        /**
         * 格式化 WebView SSL Error Message
         */
        fun formatSSLErrorMsg(ctx: Context, errorCode: Int): String {
            // The code goes through the SSL mapping, and ErrorMessageUtil then turns the SdkError
            // into message text for ctx.
            return ErrorMessageUtil.formatSDKErrorMsg(ctx, sslErrorCodeToSdkError(errorCode))
        }

        /**
         * 格式化 WebView Error Message
         */
        fun formatWebViewErrorMsg(ctx: Context, errorCode: Int): String {
            // Follows the same path as formatSSLErrorMsg but uses the general WebView mapping, so
            // an unlisted code yields the WebViewUnknown message.
            return ErrorMessageUtil.formatSDKErrorMsg(ctx, webViewErrorCodeToSdkError(errorCode))
        }
    }
}
