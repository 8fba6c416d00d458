/*
 * Opens the member card web page in WebViewActivity, taking the "MemberCard" URL from
 * AppConfigFactory and passing it through WebViewUtil.webViewTransferUrl before launch. The
 * Fragment overload always starts the page for a result. The Activity overload does so only when a
 * request code is given.
 */
package tw.com.belveren.core.membershipcard

import android.app.Activity
import androidx.fragment.app.Fragment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

class MembershipCardUtil {

    companion object {

        suspend fun openMembershipCard(fragment: Fragment, reqCode: Int) {
            WebViewActivity.startActivityForResult(
                fragment, reqCode, "", WebViewUtil.webViewTransferUrl(fragment.requireContext(), AppConfigFactory(fragment.requireContext()).getText("MemberCard"))
            )
        }

        /**
         * With a non-null reqCode the page is started for a result under that code. With null, the
         * elvis branch starts it through onStartActivity with no result callback.
         */
        suspend fun openMembershipCard(activity: Activity, reqCode: Int? = null) {
            // The URL is read once and reused by whichever branch runs.
            val url = AppConfigFactory(activity).getText("MemberCard")

            reqCode?.let {
                WebViewActivity.startActivityForResult(
                    activity, it, "", WebViewUtil.webViewTransferUrl(activity, url)
                )
            } ?: WebViewActivity.onStartActivity(activity, "", WebViewUtil.webViewTransferUrl(activity, url))
        }
    }
}
