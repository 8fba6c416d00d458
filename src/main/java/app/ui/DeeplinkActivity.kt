/*
 * Shows a deep-linked web page in a WebView, building its URL from the launching intent's extras
 * and the user's token. onCreate sets up the layout and then calls clearServnce. That method
 * decodes a Base64 payload and either loads the page at once or starts LoginActivity for a result.
 * onActivityResult handles that login result: 100 loads the page, 102 opens BarcodeActivity, and
 * any other code closes the screen.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

class DeeplinkActivity : BaseActivity<ActivityDeeplinkBinding, DeeplinkViewModel>() {

    companion object {
        const val keyFirst: String = ""
        const val keySecond: String = ""
        /**
         * Request code sent with the LoginActivity launch; onActivityResult ignores results
         * carrying any other request code.
         */
        const val defaultFlag = 0xCC4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: ConstraintLayout = baseBinding.content.root
        setContentLayout(root)
        initViews()
        clearServnce()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == defaultFlag) {
            when (resultCode) {
                100 -> {
                    // Reads the activity's own launch extras rather than the returned data, so the
                    // page uses the id and title of the first attempt.
                    intent.extras?.let { bundle ->
                        val deeplinkWeb: WebView = binding.deeplinkWeb
                        val keyAnnouncementId: String = bundle.getString("", "")
                        val keyTitle: String = bundle.getString("", "")
                        // The fourth argument is omitted here, unlike the payload branch of
                        // clearServnce, which passes false.
                        deeplinkWeb.loadUrl(FamilyUrl.getWebDeeplinkUrl(keyAnnouncementId, keyTitle, User.getToken()))
                    } ?: run {
                        finish()
                    }
                }
                102 -> {
                    Utils.launchIntent(this, Intent(this, BarcodeActivity::class.java))
                    finish()
                }
                else -> {
                    finish()
                }
            }
        }
    }

    private fun clearServnce() {
        intent.extras?.let { bundle ->
            // The deep link payload arrives Base64-encoded
            val deepLike: String = bundle.getString("", "")
            // Base64.decode throws IllegalArgumentException on malformed input.
            val deepLikeDecodeByte: ByteArray = Base64.decode(deepLike, Base64.NO_WRAP)
            val deepLikeDecodeStr: String = String(deepLikeDecodeByte, Charsets.UTF_8)
            // An empty payload decodes to an empty string, which fails this check and falls
            // through to the login-based branches.
            val deepLikeLeg: Boolean = deepLikeDecodeStr.isNotEmpty()

            if (deepLikeLeg && deepLikeDecodeStr.contains("")) {
                val deeplinkWeb: WebView = binding.deeplinkWeb
                val keyAnnouncementId: String = bundle.getString("", "")
                val keyTitle: String = bundle.getString("", "")
                deeplinkWeb.loadUrl(FamilyUrl.getWebDeeplinkUrl(keyAnnouncementId, keyTitle, User.getToken(), false))
            } else if (User.isLogin()) {
                val deeplinkWeb: WebView = binding.deeplinkWeb
                val keyAnnouncementId: String = bundle.getString("", "")
                val keyTitle: String = bundle.getString("", "")
                deeplinkWeb.loadUrl(FamilyUrl.getWebDeeplinkUrl(keyAnnouncementId, keyTitle, User.getToken()))
            } else {
                // The user is not logged in, so loading waits until LoginActivity returns under
                // defaultFlag.
                this.startActivityForResult(Intent(this@DeeplinkActivity, LoginActivity::class.java), defaultFlag)
            }
        } ?: run {
            // Without extras there is no id or title to load, so the screen closes.
            finish()
        }
    }
}
