/*
 * Opens the financial services page only while the FINANCIAL_SERVICES_APPLY system switch is on.
 * In that case it starts the main tab screen, then a web view whose URL is the configured text
 * with the query string appended, and returns true. Otherwise it shows an alert with the switch's
 * message and returns false.
 */
package tw.com.belveren.core.other

import android.app.Activity
import android.content.DialogInterface

import tw.com.belveren.core.R
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.web.view.WebViewActivity

class FinancialServiceHomeActivity : WebViewActivity() {
    companion object {
        fun onStartActivityWithQueryString(
            urlQueryString: String,
            activity: Activity,
            appConfigFactory: AppConfigFactory = AppConfigFactory(activity),
            fallBackListener: DialogInterface.OnClickListener? = null
        ): Boolean {
            // Passes the query string positionally to onStartActivity, which uses it as a URL
            // suffix.
            return onStartActivity(urlQueryString, activity,appConfigFactory, fallBackListener)
        }

        fun onStartActivity(
            queryString: String = "",
            activity: Activity,
            appConfigFactory: AppConfigFactory = AppConfigFactory(activity),
            fallBackListener: DialogInterface.OnClickListener? = null
        ): Boolean {
            val systemSwitchStatus =
                SystemFeatureSwitch(activity).loadConfig()
                    .check(SystemSwitchId.FINANCIAL_SERVICES_APPLY)
            return if (systemSwitchStatus.check) {
                MainTabbarActivity.onStartActivity(activity)
                // takeIf turns an empty config text into null, so the fallbacks below apply
                // instead.
                val text =
                    appConfigFactory.getText("FinancialServicesBid").takeIf { it.isNotEmpty() }
                var title = appConfigFactory.getText("FinancialServicesBidTitle")
                    .takeIf { it.isNotEmpty() }
                // An empty configured title falls back to the failed_title string.
                if (title == null) title = activity.getString(R.string.failed_title)
                // Without a configured service URL, fall back to the environment's failure page
                val s = text?.let {
                    "$it$queryString"
                } ?: appConfigFactory.getText(if (PrefsDataSource.getLaunchEnv() == 1) "failedPageUrl_PROD" else "failedPageUrl_UAT")
                // Started after MainTabbarActivity, so this web view is the last screen launched.
                WebViewActivity.onStartActivity(activity,title,s)
                true
            } else {
                // fallBackListener, which may be null, is attached to the alert's single button.
                AlertUtil.show(
                    activity,
                    activity.getString(R.string.belveren_sdk_default_alert_title),
                    systemSwitchStatus.message,
                    fallBackListener,
                    activity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                )
                false
            }
        }
    }
}
