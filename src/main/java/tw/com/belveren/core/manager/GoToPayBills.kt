/*
 * Opens the pay-bills page in a web view with a string-resource title; the URL is chosen by
 * BelverenFunctionEntry.getPayBillsUrlByAppName from the config and this activity.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.web.view.WebViewActivity

internal suspend fun BaseActivity.goToPayBills(appConfigFactory: AppConfigFactory) {
        val url = BelverenFunctionEntry.getPayBillsUrlByAppName(appConfigFactory, this)
        WebViewActivity.onStartActivity(
            this,
            getString(R.string.belveren_sdk_home_item_pay_bills),
            url
        )
}
