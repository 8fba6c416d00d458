/*
 * Shows the member's pocket page in a web view that needs a signed-in user. onCreate sets the
 * title and picks the home or member tab from the launching intent's homepage flag. It then either
 * loads the page at once or opens the login screen for a result. onActivityResult completes that
 * round trip: it loads the same page after a successful login and closes the screen otherwise.
 */
package tw.com.eldevan.www.familymark.pocket

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class MyPocketActivity : WebViewActivity() {

    companion object {
        const val EXTRA_IS_FROM_HOMEPAGE = "isFromHomepage"
        const val REQUEST_CODE_LOGIN_WITH_MY_POCKET = 7063
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.my_coupon2), R.color.blue_one)
        // No extras, or a missing or false flag, all fall through to the member tab.
        if (intent.extras != null && intent.extras!!.getBoolean(EXTRA_IS_FROM_HOMEPAGE, false))
            setTab(findViewById(grasea.familife.R.id.view_tab_home))
        else
            setTab(findViewById(grasea.familife.R.id.view_tab_member))
        enableBack(null)
        if (User.isLogin())
            // The page address is built from the current user's barcode, so it is only requested
            // once login is confirmed.
            findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getPackageUrl(User.getBarcode()))
        else
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN_WITH_MY_POCKET)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN_WITH_MY_POCKET) {
            // 100 is the login screen's success result
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN)
                findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getPackageUrl(User.getBarcode()))
            else finish()
        }
    }

}
