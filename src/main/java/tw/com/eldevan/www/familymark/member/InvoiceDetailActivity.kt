/*
 * Shows the invoice detail web page in the shared WebView screen, but only for a logged-in user.
 * onCreate calls checkUserState, which either loads FamilyUrl.getInvoiceDetailUrl() at once or
 * starts LoginActivity for a result. onActivityResult loads the page after a successful login and
 * closes the screen on any other result.
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class InvoiceDetailActivity: WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTab(findViewById<View>(R.id.view_tab_member))
        setTitle(this.getString(R.string.invoice_detail))
        enableBack(null)

        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                loadInvoiceDetailWeb()
            } else {
                // Leaving the login screen without logging in closes this screen, so a logged-out
                // user never gets the page.
                finish()
            }
        }
    }

    /**
     * 檢查使用者狀態, 若未登入, 則進入登入流程
     */
    private fun checkUserState() {
        if (User.isLogin()) {
            loadInvoiceDetailWeb()
        } else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN
            )
        }
    }

    /**
     * 讀取發票明細遠端網址
     */
    private fun loadInvoiceDetailWeb() {
        findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getInvoiceDetailUrl())
    }

}
