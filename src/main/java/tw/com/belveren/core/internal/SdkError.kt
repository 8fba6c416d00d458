/*
 * Lists SDK error kinds, each pairing a numeric code with a string resource for its message. The
 * formatMsg overloads pass the constant to SdkErrorUtil, in some cases with a context, an HTTP
 * status code or a message. Codes are grouped by range: 101 to 105 for pages and modules, 1 to 18
 * plus 204 for APIs, 301 to 316 for WebView, 400 to 406 and 499 for SSL, and 3, 5 and 6 for the
 * network. All 39 codes are distinct, while many constants share one message resource, so only the
 * code tells those constants apart.
 */
package tw.com.belveren.core.internal

import android.content.Context

import androidx.annotation.StringRes

import tw.com.belveren.core.R

/**
 * code identifies the error, and resIdMsg is a string resource id, except for UnsupportedFeatures,
 * which passes 0.
 */
enum class SdkError(
    val code: Int,
    @StringRes val resIdMsg: Int
) {
    // 頁面相關
    /**
     * 匯款SDK轉跳或切換至匯款模組頁面時無法串接至對應匯款模組頁面<br>
     * 退款至FP SDK轉跳或切換至退款至FP模組頁面時無法串接至對應退款至FP模組頁面
     */
    CollectionModuleNotFound(101, R.string.belveren_sdk_err_collection_module_not_found),

    /**
     * 匯款SDK轉跳或切換至匯款模組頁面時無法串接至對應匯款模組頁面<br>
     * 匯款SDK轉跳或切換至匯款模組無法串接至轉帳頁面<br>
     * */
    TransferModuleNotFound(102, R.string.belveren_sdk_err_transfer_module_not_found),

    /**
     * 付款SDK轉跳或切換至付款模組時無法串接至對應付款模組頁面<br>
     * 下Barcode時無法串接至付款條碼頁面<br>
     * 下何選擇付款商店時無法串接至對應付款模組頁面(依照類型)<br>
     */
    PaymentModuleNotFound(103, R.string.belveren_sdk_err_payment_module_not_found),

    /**
     * 請參考SDK中的URL Scheme Check
     */
    CheckUrlSchemeFail(104, R.string.belveren_sdk_err_check_url_scheme_fail),

    /**
     * 不支援這功能，例如THC有感應支付
     */
    UnsupportedFeatures(105, 0),

    // API相關
    /**
     * 當http status Code 不為 HttpURLConnection.HTTP_OK 時使用
     */
    APIException(1, R.string.belveren_sdk_err_general_error_exception),

    /**
     * 當後端回傳來的Verify簽章驗證失敗時使用
     */
    APIResSignVerifyFalseException(11, R.string.belveren_sdk_err_general_error_exception),

    /**
     * 只status code不為200時使用<br>
     * Http Status Code，目前什麼時候會用不確定
     */
    APIHttpStatusCodeException(7, R.string.belveren_sdk_err_general_error_exception),

    /**
     * 當後端拋來的JSON解析失敗或取值失敗時使用
     */
    APIJsonDataException(10, R.string.belveren_sdk_err_general_error_exception),

    /**
     * Get/Delete時JSON為空用的簽章驗證失敗時
     */
    APIBodyEmptySignVerifyFalseException(204, R.string.belveren_sdk_err_general_error_exception),

    /**
     * 丟出request時所做的簽章驗證失敗時使用
     */
    APIReqSignVerifyFalseException(12, R.string.belveren_sdk_err_general_error_exception),

    /**
     * WebView建立狀態不正確(onReceivedError)
     */
    WebViewErrorStatusUnknown(18, R.string.belveren_sdk_err_web_view_error_no_network),

    //WebView錯誤列表
    WebViewAuthentication(304, R.string.belveren_sdk_err_web_view_error_no_network),
    /**
     * Each WebView code is 300 plus the magnitude of the matching WebViewClient.ERROR_* constant.
     * For example, ERROR_TIMEOUT is -8, which gives WebViewTimeout 308.
     */
    WebViewBadUrl(312, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewConnect(306, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewFailedSslHandshake(311, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewFile(313, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewFileNotFound(314, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewHostLookup(302, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewIo(307, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewProxyAuthentication(305, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewRedirectLoop(309, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewTimeout(308, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewTooManyRequests(315, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewUnknown(301, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewUnsafeResource(316, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewUnsupportedAuthScheme(303, R.string.belveren_sdk_err_web_view_error_no_network),
    WebViewUnsupportedScheme(310, R.string.belveren_sdk_err_web_view_error_no_network),

    //SSLError
    /**
     * 當進svn web頁面onReceivedSslError前的狀態未被定義時
     */
    SSLErrorStatusUnknown(499, R.string.belveren_sdk_err_web_view_error_ca_error),

    //SSLError錯誤列表
    SSLDateInvalid(404, R.string.belveren_sdk_err_web_view_error_ca_error),
    /**
     * Each SSL code is 400 plus the matching SslError constant. For example, SSL_EXPIRED is 1,
     * which gives SSLExpired 401, while SSLErrorStatusUnknown sits outside that range at 499.
     */
    SSLExpired(401, R.string.belveren_sdk_err_web_view_error_ca_error),
    SSLIdmismatch(402, R.string.belveren_sdk_err_web_view_error_ca_error),
    SSLInvalid(405, R.string.belveren_sdk_err_web_view_error_ca_error),
    SSLMaxError(406, R.string.belveren_sdk_err_web_view_error_ca_error),
    SSLNotyetvalid(400, R.string.belveren_sdk_err_web_view_error_ca_error),
    SSLUntrusted(403, R.string.belveren_sdk_err_web_view_error_ca_error),

    //OkhttpError
    /**
     * 自訂錯誤，網路回傳錯誤
     */
    NetworkException(3, R.string.belveren_sdk_err_error_network),

    /**
     * 當網路連線報錯為ExceptionWithCause且CauseWithCause為HandshakeException
     */
    NetworkSSLHandshakeException(6, R.string.belveren_sdk_err_general_error_exception),

    /**
     * 網路連線逾時
     */
    NetworkSocketTimeoutException(5, R.string.belveren_sdk_err_error_network_time_out);

    /**
     * 錯誤訊息格式化
     */
    fun formatMsg(ctx: Context): String {
        // SdkErrorUtil builds the text from this constant, and the overloads differ only in the
        // extra values they pass with it.
        return SdkErrorUtil.formatErrorMsg(ctx, this)
    }

    /**
     * 錯誤訊息格式化
     *
     * @param httpStatusCode HttpURLConnection.HTTP_OK
     */
    fun formatMsg(ctx: Context, httpStatusCode: Int): String {
        // Passes the HTTP status code to SdkErrorUtil along with the context.
        return SdkErrorUtil.formatErrorMsg(ctx, this, httpStatusCode)
    }

    fun formatMsg(msg: String): String {
        // This overload needs no Context because the caller supplies the message text, and the
        // message comes before the constant in this call.
        return SdkErrorUtil.formatErrorMsg(msg, this)
    }

    fun formatMsg(ctx:Context, msg: String): String {
        // Passes both the context and the caller's message to SdkErrorUtil.
        return SdkErrorUtil.formatErrorMsg(ctx, this,msg)
    }
}
