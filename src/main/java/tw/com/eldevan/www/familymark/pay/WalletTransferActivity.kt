/*
 * Opens the wallet transfer web page by POSTing a barcode-based parameter string into the
 * inherited WebView. The user must be logged in first. A logged-out user is sent to LoginActivity
 * for a result. A successful login loads the page; any other result closes the activity.
 */
package tw.com.eldevan.www.familymark.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import kotlin.text.Charsets
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class WalletTransferActivity : WebViewActivity() {

	companion object {
		/**
		 * Matches the login result to this screen in onActivityResult.
		 */
		const val REQUEST_CODE_LOGIN_WITH_WALLET_TRANSFER = 4896
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitle(getString(R.string.my_fami_pay), color = R.color.blue_one)
		setTab(findViewById<View>(grasea.familife.R.id.view_tab_member))
		enableBack(null)

		if (User.isLogin()) {
			// [0] 是網址，[1] 是 POST 參數
			val walletTransferUrlAndParam = FamilyUrl.getWalletTransferUrlAndParam(barcode = User.getBarcode())
			// The first element is the target URL. The second is the POST body, sent as UTF-8
			// bytes.
			findViewById<WebView>(R.id.webView).postUrl(walletTransferUrlAndParam[0], walletTransferUrlAndParam[1].toByteArray(Charsets.UTF_8))
		} else {
			startActivityForResult(Intent(this, LoginActivity::class.java),
				REQUEST_CODE_LOGIN_WITH_WALLET_TRANSFER)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_CODE_LOGIN_WITH_WALLET_TRANSFER) {
			if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
				// The URL is rebuilt after login because the barcode is only available once the
				// user has logged in.
				val walletTransferUrlAndParam = FamilyUrl.getWalletTransferUrlAndParam(barcode = User.getBarcode())
				findViewById<WebView>(R.id.webView).postUrl(walletTransferUrlAndParam[0], walletTransferUrlAndParam[1].toByteArray(Charsets.UTF_8))
			} else {
				finish()
			}
		}
	}
}
