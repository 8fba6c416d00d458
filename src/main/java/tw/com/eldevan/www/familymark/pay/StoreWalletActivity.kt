/*
 * Loads the store wallet web page into the inherited WebView by POSTing a parameter string built
 * from the member barcode, and only for a logged-in user. A password-page flag comes from the
 * launching intent and is kept in a field. This lets the same value be used when the page is
 * loaded after login. If no user is logged in, LoginActivity is started for a result. Success
 * posts the page; any other result closes the activity.
 */
package tw.com.eldevan.www.familymark.pay

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import kotlin.text.Charsets
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

/**
 * ----------------------------------------------------------------------
 * StoreWalletActivity
 * ----------------------------------------------------------------------
 * 全家好康錢包
 *
 */
class StoreWalletActivity : WebViewActivity() {

	private val TAG: String by lazy { StoreWalletActivity::class.java.simpleName }
	/**
	 * Overwritten in onCreate from the intent extra. It lives in a field because onActivityResult
	 * rebuilds the URL without reading the intent again.
	 */
	private var isNeedPasswordWeb = true

	companion object {
		const val STORE_WALLET_REQUEST_LOGIN = 9558
		/**
		 * Read as a Boolean extra; when the extra is missing, the value is true.
		 */
		const val EXTRA_IS_NEED_PASSWORD_WEB = "isNeedPasswordWeb"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitle(getString(R.string.store_wallet))
		enableBack()
		isNeedPasswordWeb = intent.getBooleanExtra(EXTRA_IS_NEED_PASSWORD_WEB, true)
		if (User.isLogin()) {
			// [0] 是網址，[1] 是 POST 參數
			val storeWalletUrlAndParam = FamilyUrl.getStoreWalletUrlAndParam(
				barcode = User.getBarcode(),
				isNeedPasswordWeb = isNeedPasswordWeb)
			// postUrl sends the second element as the raw POST body, so the string is converted to
			// UTF-8 bytes.
			findViewById<WebView>(R.id.webView).postUrl(storeWalletUrlAndParam[0],
				storeWalletUrlAndParam[1].toByteArray(Charsets.UTF_8))
		} else {
			startActivityForResult(Intent(this, LoginActivity::class.java), STORE_WALLET_REQUEST_LOGIN)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == STORE_WALLET_REQUEST_LOGIN) {
			if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
				// Built only now, because the barcode exists only after the login succeeds.
				val storeWalletUrlAndParam = FamilyUrl.getStoreWalletUrlAndParam(barcode = User.getBarcode(), isNeedPasswordWeb = isNeedPasswordWeb)
				findViewById<WebView>(R.id.webView).postUrl(storeWalletUrlAndParam[0], storeWalletUrlAndParam[1].toByteArray(Charsets.UTF_8))
			} else {
				finish()
			}
		}
	}
}
