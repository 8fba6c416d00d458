/*
 * Fills the contact-us screen and handles its three taps. init sets the page title and writes
 * underlined, orange HTML for the hotline, email and feedback link into the model's observable
 * fields. onCallPhone and onOpenEmail hand the same literal number and address to IntentUtil, and
 * onFeedback reads the form URL from app config before opening the in-app web view.
 */
package tw.com.belveren.core.other.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.other.model.ContactUsModel
import tw.com.belveren.core.other.view.ContactUsActivity
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

class ContactUsPresenter(var mActivity: ContactUsActivity, var mModel: ContactUsModel) {

    fun init() {
        mActivity.appBarUpdater.setPageTitle(mActivity.getString(R.string.belveren_sdk_contact_us_title), true)

        mModel.customerServiceHotline.set(HtmlUtil.fromHtml("<u><font color=\"#ff4600\">00-0000-0000</font></u>"))
        mModel.customerServiceEmail.set(HtmlUtil.fromHtml("<u><font color=\"#ff4600\">service@company.example</font></u>"))
        mModel.customerServiceFeedback.set(HtmlUtil.fromHtml("<u><font color=\"#ff4600\">${mActivity.resources.getString(R.string.belveren_sdk_contact_us_customer_service_fill_out_form)}</font></u>"))
    }

    fun onCallPhone() {
        // Hyphens are stripped so the dialer receives digits only, e.g. "00-0000-0000" becomes
        // "0000000000".
        IntentUtil.callPhone(mActivity, "00-0000-0000".replace("-", ""))
    }

    fun onOpenEmail() {
        IntentUtil.openEmail(mActivity, "service@company.example")
    }

    fun onFeedback() {
        // A new MainScope is created on each tap, so the config lookup, URL transfer and
        // WebViewActivity start run on the main dispatcher.
        MainScope().launch {
            val url = AppConfigFactory(mActivity)
                .getText("CustomerServiceForm")
            val title = mActivity.resources.getString(R.string.belveren_sdk_contact_us_customer_service_feedback)
            val webUrl = WebViewUtil.webViewTransferUrl(mActivity, url)
            WebViewActivity.onStartActivity(mActivity, title, webUrl)
        }
    }

}
