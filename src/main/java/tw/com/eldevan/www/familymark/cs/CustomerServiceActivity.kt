/*
 * Shows the intelligent customer service page from FamilyUrl in the WebViewActivity layout's web
 * view, under a blue title bar with back navigation enabled.
 */
package tw.com.eldevan.www.familymark.cs

import android.os.Bundle
import android.webkit.WebView
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl

class CustomerServiceActivity : WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.customer_service), R.color.blue_one)
        enableBack(null)
        val webView = findViewById<WebView>(R.id.webView)
        webView.loadUrl(FamilyUrl.getIntelligentCustomerServiceUrl())

    }

}
