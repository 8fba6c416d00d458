/*
 * Opens a fixed store-search web page in the shared web view screen, adding the member tab, the
 * store title and back navigation.
 */
package tw.com.eldevan.www.familymark.store

import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity

class StoreSearchWebView : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(findViewById(R.id.view_tab_member))
        setTitle(getString(R.string.title_store))
        enableBack()

        findViewById<WebView>(R.id.webView).loadUrl("https://www.convenience-shop.example/mobile/wtb/shop_search.aspx")
    }

}
