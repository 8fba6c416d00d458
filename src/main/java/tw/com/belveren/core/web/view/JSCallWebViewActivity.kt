/*
 * Opens JSCallWebViewActivity with a launch intent that carries the back-to-app flag, so pressing
 * back there first calls ActivityUtil.closeAllWebViewActivity.
 */
package tw.com.belveren.core.web.view

import android.app.Activity
import android.content.Intent

class JSCallWebViewActivity : WebViewActivity() {
    companion object {
        /**
         * isBackToApp defaults to false, which leaves back handling unchanged.
         */
        fun onStartActivity(mActivity: Activity, title: String, url: String, isBackToApp: Boolean = false) {
            val intent = Intent(mActivity, JSCallWebViewActivity::class.java)
            intent.putExtra(WebViewActivity.FIELD_TITLE, title)
            intent.putExtra(WebViewActivity.FIELD_URL, url)
            intent.putExtra(WebViewActivity.FIELD_BACK_TO_APP, isBackToApp)
            mActivity.startActivity(intent)
        }
    }
}
