/*
 * Shows one of several member pages in a web view, picked by the string extra stored under
 * FUNCATION. onCreate sets a title for the known values and then checks the login state. A
 * logged-in user gets a URL built from the function and the user's barcode. Otherwise
 * LoginActivity is started for a result, and a successful login comes back through
 * onActivityResult to load the page.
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

class MemberFunctionsWebViewActivity : WebViewActivity() {
    private var function: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty extra closes the activity. A value other than PACKAGE, BILL or DELIVERY
        // matches no branch below and keeps the default title.
        function = intent.getStringExtra(FUNCATION)
        if (function.isNullOrEmpty()) {
            finish()
        } else {
            when (function) {
                PACKAGE -> setTitle(getString(R.string.my_package), color = R.color.blue_one)
                BILL -> setTitle(getString(R.string.my_bill), color = R.color.blue_one)
                DELIVERY -> setTitle(getString(R.string.my_delivery), color = R.color.blue_one)
            }
        }
        enableBack(null)
        checkMemberStatus()
    }

    private fun checkMemberStatus() {
        if (User.isLogin()) {
            // The same function string that picked the title also picks the page, with the barcode
            // as the second input.
            findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getMemberFunctionUrl(function, User.getBarcode()))
        } else {
            startActivityForResult(Intent(this, LoginActivity::class.java), LOGIN_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code, such as the user leaving the login screen, closes
        // this activity instead of showing the page.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE_LOGIN) {
            checkMemberStatus()
        } else {
            finish()
        }
    }

    companion object {
        const val FUNCATION = "function"
        const val PACKAGE = "package"
        const val BILL = "bill"
        const val DELIVERY = "delivery"
        const val LOGIN_REQUEST_CODE = 2757
    }
}
