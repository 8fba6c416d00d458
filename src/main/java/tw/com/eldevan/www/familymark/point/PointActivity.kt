/*
 * Opens one of several point web pages, chosen by an integer page extra, behind a login check.
 * onCreate picks the tab and adds the logo, barcode and coupon shortcuts. It then calls
 * checkUserState, which loads the page right away or starts the login screen. onActivityResult
 * sends a successful login through the same loadPointWeb and closes the screen on any other
 * result. The page is read from the launching intent both times, so the first load and the load
 * after login follow the same extras.
 */
package tw.com.eldevan.www.familymark.point

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class PointActivity : WebViewActivity() {

    companion object {
        const val EXTRA_IS_FROM_HOMEPAGE = "isFromHomepage"
        const val EXTRA_KEY_PAGE = "PAGE"
        const val EXTRA_KEY_ID = "ID"

        const val EXTRA_VALUE_PAGE_HOME = 0
        const val EXTRA_VALUE_PAGE_WELFARE = 1
        const val EXTRA_VALUE_PAGE_EXCHANGE = 2
        const val EXTRA_VALUE_PAGE_EXCHANGE_ALL = 3
        const val EXTRA_VALUE_PAGE_COUPON = 4
        const val EXTRA_VALUE_PAGE_OUTBOUND_EXCHANGE = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null && intent.extras!!.getBoolean(EXTRA_IS_FROM_HOMEPAGE, false))
            setTab(findViewById(R.id.view_tab_home))
        else
            setTab(findViewById(R.id.view_tab_member))
        setFamilyLogo()
        enableBarcode()
        enableMyCoupon()
        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 3 are handled exactly like those for the inherited login
        // request code.
        if (requestCode == REQUEST_CODE_LOGIN || requestCode == 3) {
            // 100 is the login screen's success result
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN)
                loadPointWeb()
            else
                finish()
        }
    }

    private fun checkUserState() {
        if (User.isLogin())
            loadPointWeb()
        else
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
    }

    private fun loadPointWeb() {
        // A missing page extra defaults to 0, the home page.
        val page = intent.getIntExtra(EXTRA_KEY_PAGE, 0)
        // A page value outside 0..5 matches no branch, so the empty string is what gets passed to
        // loadUrl.
        var url = ""
        when (page) {
            EXTRA_VALUE_PAGE_HOME -> url = FamilyUrl.getPointUrl(page)
            EXTRA_VALUE_PAGE_WELFARE -> url = FamilyUrl.getPointUrl(page)
            // Only the exchange page carries an item id; a missing id extra becomes an empty
            // string.
            EXTRA_VALUE_PAGE_EXCHANGE -> url = FamilyUrl.getPointUrl(page, intent.getStringExtra(EXTRA_KEY_ID) ?: "")
            EXTRA_VALUE_PAGE_EXCHANGE_ALL -> url = FamilyUrl.getPointUrl(page)
            EXTRA_VALUE_PAGE_COUPON -> url = FamilyUrl.getPointUrl(page)
            EXTRA_VALUE_PAGE_OUTBOUND_EXCHANGE -> url = FamilyUrl.getPointUrl(page)
        }
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

}
