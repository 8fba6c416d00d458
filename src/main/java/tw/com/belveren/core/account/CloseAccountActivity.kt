/*
 * Shows the close-account screen, which wires a toolbar back arrow that finishes the activity and
 * a button that opens a customer-service form in a web view. onCreate inflates the view binding
 * and then sets up the toolbar and the button listener. On a click, the form URL is read from app
 * config under the key CustomerServiceForm inside a coroutine. WebViewActivity is then started
 * with a localized title and that URL after it passes through WebViewUtil.webViewTransferUrl.
 */
package tw.com.belveren.core.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.ActivityCloseAccountBinding
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

class CloseAccountActivity : BaseActivity() {

    companion object {

        /**
         * Lets callers open this screen without building the Intent themselves.
         */
        fun onStartActivity(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, CloseAccountActivity::class.java))
        }
    }

    private lateinit var mBinding: ActivityCloseAccountBinding

    private lateinit var appBarUpdater: BaseAppBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCloseAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Both setup helpers read the lateinit mBinding, so they must run after it is assigned
        // above, or the read throws.
        initUIComponents()
        initView()
    }

    private fun initView() {
        mBinding.btnServiceForm.setOnClickListener {
            gotoServiceFormPage()
        }
    }

    private fun initUIComponents() {
        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.close_account_page_title), false)
        appBarUpdater.toolbarLayout.setLeftArrowVisibility(true)
        appBarUpdater.toolbarLayout.setBtnBackOnClick {
            finish()
        }
    }


    private fun gotoServiceFormPage() {
        // The config lookup and the start of the web view run in this coroutine on the main
        // dispatcher, so the page opens only after the URL text is returned.
        MainScope().launch {
            val url = AppConfigFactory(this@CloseAccountActivity).getText("CustomerServiceForm")
            WebViewActivity.onStartActivity(
                this@CloseAccountActivity,
                resources.getString(R.string.belveren_sdk_contact_us_customer_service_feedback),
                WebViewUtil.webViewTransferUrl(this@CloseAccountActivity, url)
            )
        }
    }
}
