/*
 * Shows the bookkeeping page inside an SDK web fragment, and only for a logged-in user. onCreate
 * either mounts the fragment at once or starts LoginActivity for a result. onActivityResult mounts
 * the fragment after a successful login and closes the screen on any other result. The fragment
 * receives a transinfo string built from device and member data: it is serialized to JSON,
 * AES-encrypted with the source key and then URL-encoded. The activity registers itself as the
 * ReLoginListener, so a re-login request from the SDK closes the screen.
 */
package tw.com.eldevan.www.familymark.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.cysario.familyCamSDK.ConnectType
import com.cysario.familyCamSDK.FamilyCamWebFragment
import com.cysario.familyCamSDK.ReLoginListener
import com.google.gson.Gson
import java.net.URLEncoder
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.request.BookkeepingReq
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * ----------------------------------------------------------------------
 * BookkeepingActivity
 * ----------------------------------------------------------------------
 * 全家收支、365記帳
 *
 */
class BookkeepingActivity : BaseActivity(), ReLoginListener {

	companion object {
		/**
		 * Links the login result back to this screen in onActivityResult.
		 */
		const val REQUEST_CODE_LOGIN_WITH_BOOKKEEPING = 3536
	}

	/**
	 * The SDK calls this through setReLoginListener. The screen closes instead of running login
	 * again, and a toast asks the user to retry.
	 */
	override fun onReLogin() {
		finish()
		Toast.makeText(applicationContext, "請重新操作", Toast.LENGTH_SHORT).show()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitle(getString(R.string.my_fami_pay), color = R.color.blue_one)
		setTab(findViewById<View>(R.id.view_tab_member))

		showToolbar(isShow = false)
		enableBack(null)

		// 全家APP內嵌SDK
		if (User.isLogin()) {
			openSDKFragment()
		} else {
			startActivityForResult(Intent(this, LoginActivity::class.java),
				REQUEST_CODE_LOGIN_WITH_BOOKKEEPING)
		}
	}

	private fun openSDKFragment() {
		// transinfo is built when this is called, so after a login it carries the newly logged-in
		// barcode. replace() removes any fragment already in the container, so calling this again
		// does not stack fragments.
		FamilyCamWebFragment.newInstance(API.FAMILY.BOOKKEEPING_URL, getTransinfo(), ConnectType.TYPE_FAMILY_APP).apply {
			setReLoginListener(this@BookkeepingActivity)

		}.also {
			supportFragmentManager.beginTransaction()
				.replace(grasea.familife.R.id.view_container, it).commit()
		}
	}

	private fun getTransinfo(): String {
		val request = BookkeepingReq(
			Src = API.FAMILY.BOOKKEEPING_SOURCE_KEY,
			DEVICE_ID = Utils.getDeviceId(),
			OS_TYPE = "OS-ANDROID",
			MODE = "" /* TODO */,
			MEMBER_CODE = User.getBarcode(),
			AAID = Utils.ADID,
			IDFA = "",
			PAGE = "" /* TODO */
		)

		// 以來源金鑰加密後再做 URL 編碼
		val jsonData = Gson().toJson(request)
		// URL-encoding escapes reserved characters in the encrypted string so it can travel inside
		// a URL unchanged.
		return URLEncoder.encode(Cryptography.encryptAES256WithFixedVector(API.FAMILY.BOOKKEEPING_SOURCE_KEY,
			jsonData), "UTF-8")
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the login request is handled here. Any other result, including a cancelled login,
		// finishes the activity, so a failed login does not leave an empty screen.
		if (requestCode == REQUEST_CODE_LOGIN_WITH_BOOKKEEPING) {
			if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
				openSDKFragment()
			} else {
				finish()
			}
		}
	}
}
