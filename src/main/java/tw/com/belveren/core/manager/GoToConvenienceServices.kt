/*
 * Opens the convenience-services page in a web view from a coroutine: the ConvenienceServicesURL
 * config text goes through WebViewUtil.webViewTransferUrl, then WebViewActivity starts with a
 * string-resource title.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

internal suspend fun BaseActivity.goToConvenienceServices(appConfigFactory: AppConfigFactory) {
    val url = WebViewUtil.webViewTransferUrl(
        this,
        appConfigFactory.getText("ConvenienceServicesURL")
    )
    WebViewActivity.onStartActivity(
        this,
         getString(R.string.belveren_sdk_home_item_convenience_services), url
    )
}
