/*
 * ActionLink turns user actions started from a BaseActivity into screens: payment checks, the
 * add-friend page, top-up, payment settings and web pages. onMGM and onTopUp share one flow. They
 * query maintenance status on the IO dispatcher and continue only when that call returns true.
 * They then check a feature switch on the main dispatcher and either go ahead or show an alert
 * with the switch's message. The web-view methods pass URLs through WebViewUtil.webViewTransferUrl
 * and choose titles before starting WebViewActivity.
 */
package tw.com.belveren.core.action

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.payment.PaymentUtility
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

/**
 * Every action uses mActivity as its context, its lifecycleScope and the host for dialogs and new
 * activities.
 */
class ActionLink(var mActivity: BaseActivity, var actionLinkData: ActionLinkData) {

    fun onPayment(){
        PaymentUtility.CheckPaymentStatus(mActivity)
    }

    /**
     * Opens the add-friend page, but only after the maintenance check returns true and the
     * ADD_FRIEND switch passes.
     */
    fun onMGM() {
        val coroutineScope = CoroutineScope(EmptyCoroutineContext)
        mActivity.lifecycleScope.launch(Dispatchers.IO){
            // If the status request throws, the coroutine returns here, so the user sees no
            // feedback.
            val maintain = try{
                val maintainApi = GetMaintainStatusApi(mActivity)
                maintainApi.execGetMaintainStatus()
            } catch (e: Exception) {
                return@launch
            }

            try{
                if (maintain) {
                    // Loading the switch config and showing dialogs are UI-side steps, so they
                    // move from IO to Main.
                    coroutineScope.launch(Dispatchers.Main) {
                        val status = SystemFeatureSwitch(mActivity).loadConfig().check(SystemSwitchId.ADD_FRIEND)
                        // On failure, the alert shows the switch's own message, and its button
                        // handler does nothing.
                        if (status.check) {
                            goToAddFriends()
                        } else {
                            AlertUtil.show(
                                mActivity,
                                mActivity.getString(R.string.belveren_sdk_default_alert_title),
                                status.message,
                                { dialog, which -> },
                                mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Follows the same flow as onMGM but checks the TOPUP switch; when it passes, it shows the
     * stored-value alert with false and an empty string.
     */
    fun onTopUp(){
        val coroutineScope = CoroutineScope(EmptyCoroutineContext)
        mActivity.lifecycleScope.launch(Dispatchers.IO) {
            val maintain = try{
                val maintainApi = GetMaintainStatusApi(mActivity)
                maintainApi.execGetMaintainStatus()
            } catch (e: Exception) {
                return@launch
            }

            try{
                if (maintain) {
                    coroutineScope.launch(Dispatchers.Main) {
                        val status = SystemFeatureSwitch(mActivity).loadConfig().check(SystemSwitchId.TOPUP)
                        if (status.check) {
                            AlertUtil.showStoredAlert(mActivity,false,"")
                        } else {
                            AlertUtil.show(
                                mActivity,
                                mActivity.getString(R.string.belveren_sdk_default_alert_title),
                                status.message,
                                { dialog, which -> },
                                mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Opens payment settings on the bank tab, then finishes the current activity so it is not
     * returned to on back.
     */
    fun onPaymentSettingAcl(){
        PaymentSettingActivity.onStartActivity(mActivity, PaymentSettingActivity.TAB_BANK)
        mActivity.finish()
    }

    /**
     * Matches substrings in order and the first hit wins; for example, a URL containing
     * "PowerPaymentSlip" and neither water marker gets the power title, and a URL with no marker
     * gets an empty title.
     */
    private fun mappingWebViewTitle(url: String): String {
        val title =
            if (url.contains("TaipeiWaterPaymentSlip")) {
                mActivity.getString(R.string.text_taipei_water_webview_title)
            } else if (url.contains("GovWaterPaymentSlip")) {
                mActivity.getString(R.string.text_gov_water_webview_title)
            } else if (url.contains("PowerPaymentSlip")) {
                mActivity.getString(R.string.text_power_webview_title)
            } else {
                ""
            }
        return title
    }

    /**
     * The target URL and the title both come from app config keys, and only the URL is
     * transformed.
     */
    private fun goToAddFriends() {
        mActivity.lifecycleScope.launch {
            val appConfig = AppConfigFactory(mActivity)
            val url = WebViewUtil.webViewTransferUrl(mActivity, appConfig.getText("MGMUrl"))
            val title = appConfig.getText("MGMTitle")
            WebViewActivity.onStartActivity(mActivity, title, url)
        }
    }

    /**
     * The title is chosen from the raw url, not from the transformed webUrl.
     */
    fun onOpenWebView(url: String) {
        mActivity.lifecycleScope.launch {
            val webUrl = WebViewUtil.webViewTransferUrl(mActivity.baseContext, url)
            val title = mappingWebViewTitle(url)
            WebViewActivity.onStartActivity(mActivity, title, webUrl)
        }
    }

    /**
     * 開啟月優惠
     */
    fun onPromotionOfMonth(appConfig: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            val url = WebViewUtil.webViewTransferUrl(mActivity.baseContext, appConfig.getText("promotionsURL"))
            // Only the exact text "1" opens the promotion inside the app with a fixed title; any
            // other value hands the URL to IntentUtil.openWebView.
            val isInner = appConfig.getText("isPromoInside") == "1"

            if (isInner){
                val title = mActivity.getString(R.string.text_home_page_marketing_monthly_promo)
                WebViewActivity.onStartActivity(mActivity, title, url)
            }else{
                IntentUtil.openWebView(
                    mActivity,
                    url,
                    false,
                    {})
            }
        }
    }
}
