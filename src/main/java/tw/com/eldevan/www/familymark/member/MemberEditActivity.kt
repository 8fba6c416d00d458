/*
 * Opens the member profile edit page in the shared WebView once the user is logged in. The URL
 * carries one query parameter, mem_infoFM. It is built by turning a MemberEditReq of the edit key
 * and the member barcode into JSON with Gson, passing that through
 * Cryptography.encryptWithSHA256Hashkey with the same key, and URL-encoding the result as UTF-8.
 * When the user is not logged in, the login screen is started first, and the page loads only after
 * a successful login.
 */
package tw.com.eldevan.www.familymark.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.google.gson.Gson

import java.net.URLEncoder

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.request.MemberEditReq
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.User

class MemberEditActivity : WebViewActivity() {

    companion object {
        /**
         * Request code for the login screen, checked only by onActivityResult here.
         */
        const val REQUEST_CODE_LOGIN_WITH_MEMBER_EDIT = 3918
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.member_data_edit), R.color.blue_one)

        setTab(findViewById<View>(R.id.view_tab_member))
        enableBack(null)

        // Logged in: the page loads at once. Otherwise loading waits for the login result.
        if (User.isLogin()) {
            findViewById<WebView>(R.id.webView).loadUrl(getMemberEditUrl())
        }
        else {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                REQUEST_CODE_LOGIN_WITH_MEMBER_EDIT
            )
        }
    }

    /**
     * 取得實際會員編輯網址
     */
    private fun getMemberEditUrl(): String {
        // 會員編輯用的密鑰
        val key = API.FAMILY.MEMBER_EDIT_KEY
        // 會員條碼
        val barcode = User.getBarcode()
        // 將內容轉換為 JSON 格式
        val jsonString = Gson().toJson(
            MemberEditReq(
                key,
                barcode
            )
        )
        // 針對以上內容做一次 SHA256 Hash加密
        val jsonStringWithSHA256Hash = Cryptography.encryptWithSHA256Hashkey(API.FAMILY.MEMBER_EDIT_KEY, jsonString)
        // 使用 URL Encoder
        val jsonStringWithSHA256HashUrlEncode = URLEncoder.encode(jsonStringWithSHA256Hash, "UTF-8")
        // 產生要讀取的 URL
        return "${API.FAMILY.MEMBER_EDIT_URL}?mem_infoFM=$jsonStringWithSHA256HashUrlEncode"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both this request code and a successful login are needed to load the page. Any other
        // result, including results for other requests, finishes the screen.
        if (requestCode == REQUEST_CODE_LOGIN_WITH_MEMBER_EDIT && resultCode == LoginActivity.RESULT_CODE_LOGIN) {
            findViewById<WebView>(R.id.webView).loadUrl(getMemberEditUrl())
        } else {
            finish()
        }
    }
}
