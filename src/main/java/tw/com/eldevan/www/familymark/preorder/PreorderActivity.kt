/*
 * Opens one of several preorder web pages, chosen by an integer page extra, behind a login check.
 * onCreate selects the preorder tab and adds the logo, barcode and coupon shortcuts. It then calls
 * checkUserState, which loads at once for a logged-in user or starts the login screen.
 * onActivityResult loads through loadPreorderWeb after a successful login and closes the screen
 * otherwise. Both loads read the page and id from the launching intent.
 */
package tw.com.eldevan.www.familymark.preorder

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class PreorderActivity : WebViewActivity() {

    companion object {
        const val EXTRA_KEY_PAGE = "PAGE"
        const val EXTRA_KEY_ID = "ID"

        const val EXTRA_VALUE_PAGE_HOME = 0
        const val EXTRA_VALUE_PAGE_MY_PRODUCT = 1
        const val EXTRA_VALUE_PAGE_PRODUCT = 2
        const val EXTRA_VALUE_PAGE_RESERVATION = 3
        const val EXTRA_VALUE_PAGE_RESERVATION_NOT_PICK_UP = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(findViewById(R.id.view_tab_preorder))
        setFamilyLogo()
        enableBarcode()
        enableMyCoupon()
        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 3 are treated the same as the inherited login request code.
        if (requestCode == REQUEST_CODE_LOGIN || requestCode == 3) {
            // 100 is the login screen's success result
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN)
                loadPreorderWeb()
            else
                finish()
        }
    }

    private fun checkUserState() {
        if (User.isLogin())
            loadPreorderWeb()
        else
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
    }

    private fun loadPreorderWeb() {
        // A missing page extra defaults to 0, the preorder home page.
        val page = intent.getIntExtra(EXTRA_KEY_PAGE, 0)
        // A page value outside 0..4 matches no branch, leaving the empty string as the loaded URL.
        var url = ""
        when (page) {
            // The home and my-product pages pass an explicit empty id, whereas the reservation
            // branches call the shorter getPreorderUrl overload.
            EXTRA_VALUE_PAGE_HOME -> url = FamilyUrl.getPreorderUrl(page, "")
            EXTRA_VALUE_PAGE_MY_PRODUCT -> url = FamilyUrl.getPreorderUrl(page, "")
            // Only the product page uses the id extra; if it is missing, an empty string is
            // passed.
            EXTRA_VALUE_PAGE_PRODUCT -> url = FamilyUrl.getPreorderUrl(page, intent.getStringExtra(EXTRA_KEY_ID) ?: "")
            EXTRA_VALUE_PAGE_RESERVATION -> url = FamilyUrl.getPreorderUrl(page)
            EXTRA_VALUE_PAGE_RESERVATION_NOT_PICK_UP -> url = FamilyUrl.getPreorderUrl(page)
        }
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

}
