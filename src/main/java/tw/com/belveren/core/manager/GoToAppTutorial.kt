/*
 * Opens the app tutorial in WebViewActivity. The URL comes from the app config's "UserGuide" entry
 * and is passed through WebViewUtil.webViewTransferUrl, with the tutorial string resource as
 * title.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.web.view.WebViewActivity

internal suspend fun goToAppTutorial(appConfigFactory: AppConfigFactory, fragment: BaseFragment) {
    val webViewUrl = appConfigFactory.getText("UserGuide")
    LogUtil.e("webViewUrl $webViewUrl ")
    WebViewActivity.startActivity(
        fragment,
        fragment.getString(R.string.belveren_sdk_my_account_item_app_tutorial),
        WebViewUtil.webViewTransferUrl(fragment.requireContext(), webViewUrl)
    )
}
