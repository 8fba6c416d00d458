/*
 * Loads the phone barcode settings page in a web view under the member tab, only for a logged-in
 * user. checkUserState either loads the page at once or starts LoginActivity for a result.
 * onActivityResult then loads the page after a successful login, or closes the screen otherwise.
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class PhoneBCSettingsActivity : WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTab(findViewById(R.id.view_tab_member))
        setTitle(getString(R.string.phone_barcode_settings))
        enableBack(null)
        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored, and the screen stays as it is.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                loadPhoneBCSettingsWeb()
            } else {
                finish()
            }
        }
    }

    private fun checkUserState() {
        if (User.isLogin()) {
            loadPhoneBCSettingsWeb()
        } else {
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
        }
    }

    private fun loadPhoneBCSettingsWeb() {
        // getPhoneBCSettingsUrl takes no arguments, so no user data is passed in from here.
        findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getPhoneBCSettingsUrl())
    }
}
