/*
 * Shows the electronic-ticket binding web page in the shared WebView screen, but only for a
 * logged-in user. onCreate calls checkUserState, which either loads
 * FamilyUrl.getElecTktBindingUrl() at once or starts LoginActivity for a result. onActivityResult
 * loads the page after a successful login and closes the screen on any other result.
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

class ElecTktBindingActivity: WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTab(findViewById<View>(R.id.view_tab_member))
        setTitle(this.getString(R.string.elec_tkt_binding))
        enableBack(null)

        checkUserState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                loadBindingWeb()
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
            loadBindingWeb()
        } else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN
            )
        }
    }

    /**
     * 讀取電子票券綁定遠端網址
     */
    private fun loadBindingWeb() {
        findViewById<WebView>(R.id.webView).loadUrl(FamilyUrl.getElecTktBindingUrl())
    }

}
