package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonClass

// 瓦斯繳款
@JsonClass(generateAdapter = true)
class JSscannerForGasFeesUrls(
    // 輸入條碼頁面路徑
    var inputBarcodeUrlPath: String? = null,
    // 繳費單頁面路徑
    var paymentSlipUrlPath: String? = null,
)
