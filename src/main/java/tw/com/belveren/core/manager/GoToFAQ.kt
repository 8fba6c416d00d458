/*
 * Opens the FAQ page from a fragment: the FrequentlyAskedQuestions config text goes through
 * WebViewUtil.webViewTransferUrl, and WebViewActivity starts from the fragment with a
 * string-resource title.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

internal suspend fun BaseFragment.goToFAQ(appConfigFactory: AppConfigFactory){
    val faqUrl = appConfigFactory.getText("FrequentlyAskedQuestions")
    val title = getString(R.string.belveren_sdk_my_account_item_faq)
    // requireContext() throws when the fragment is not attached to a context.
    val finalUrl = WebViewUtil.webViewTransferUrl(requireContext(), faqUrl)
    WebViewActivity.startActivity(this, title, finalUrl)
}
