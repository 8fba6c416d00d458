/*
 * Opens the invite-friends page in a web view; both the URL and the title come from config texts,
 * MGMUrl and MGMTitle, not from string resources.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

internal suspend fun BaseActivity.goToInviteFriends(
    appConfigFactory: AppConfigFactory
) {
    val url = WebViewUtil.webViewTransferUrl(
        this,
        appConfigFactory.getText("MGMUrl")
    )
     WebViewActivity.onStartActivity(
        this,
        appConfigFactory.getText("MGMTitle"),
        url
    )
}
