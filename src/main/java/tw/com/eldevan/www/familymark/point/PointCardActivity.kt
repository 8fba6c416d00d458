/*
 * Shows a point-card web page, requested by POST with a body built from a page id and the user's
 * barcode. onCreate stores the id from the intent in mmkID, then posts at once if the user is
 * logged in or starts login otherwise. onActivityResult reuses the stored mmkID to post after a
 * successful login and finishes on any other result. mmkID is the only state the two callbacks
 * share.
 */
package tw.com.eldevan.www.familymark.point

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User

class PointCardActivity : WebViewActivity() {

    companion object {
        const val MMK_ID = "MMK_ID"
        const val MMK_ID_MY_POINT = 334
        const val MMK_ID_FAVORITE_LIST = 335
        const val MMK_ID_TELECOM = 336
        const val MMK_ID_GAME = 337
        const val MMK_ID_VIDEO = 338
        const val MMK_ID_OTHER = 339

        const val REQUEST_CODE_LOGIN_WITH_POINT_CARD = 5759
    }

    /**
     * Carries the chosen page id across the login round trip; onCreate overwrites it before it is
     * ever read.
     */
    var mmkID = 335

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.point_card))
        setTab(findViewById(grasea.familife.R.id.view_tab_member))
        enableBack(null)
        // Falls back to the favorite-list id both when the extras bundle is null and when it lacks
        // the key.
        mmkID = intent.extras?.getInt(MMK_ID, MMK_ID_FAVORITE_LIST) ?: MMK_ID_FAVORITE_LIST
        if (User.isLogin()) {
            val data = FamilyUrl.getPointCardUrlAndParam(mmkID, User.getBarcode())
            // Index 0 of the returned pair is used as the URL and index 1 as the POST body, sent
            // as the string's UTF-8 bytes.
            findViewById<WebView>(R.id.webView).postUrl(data[0], data[1].toByteArray())
        } else
            startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN_WITH_POINT_CARD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN_WITH_POINT_CARD) {
            // 100 is the login screen's success result
            if (resultCode == LoginActivity.RESULT_CODE_LOGIN) {
                // Reads mmkID set in onCreate rather than the intent, giving the same request the
                // direct path would have made.
                val pointCardUrlAndParam = FamilyUrl.getPointCardUrlAndParam(mmkID, User.getBarcode())
                findViewById<WebView>(R.id.webView).postUrl(pointCardUrlAndParam[0], pointCardUrlAndParam[1].toByteArray())
            } else
                finish()
        }
    }

}
