package com.cysario.familyCamSDK

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The FamilyCam page: opened with the host's transInfo (already URL-encoded) and connect type;
 * a scan result is handed to it by loading the page again with the code.
 */
class FamilyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var connectType = ConnectType.TYPE_FAMILY_APP

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun loadUrl(url: String?, transInfo: String?, type: ConnectType) {
        connectType = type
        loadUrl(pageUrl(url, transInfo))
    }

    fun sendResult(url: String?, transInfo: String?, result: String, isPaybill: Boolean) {
        val feature = if (isPaybill) "paybill" else "bookkeep"
        loadUrl("${pageUrl(url, transInfo)}&feature=$feature&barcode=${Uri.encode(result)}")
    }

    private fun pageUrl(url: String?, transInfo: String?): String {
        val base = url ?: ""
        val separator = if (base.contains('?')) "&" else "?"
        return "$base${separator}transInfo=${transInfo ?: ""}&type=${connectType.type}"
    }
}
