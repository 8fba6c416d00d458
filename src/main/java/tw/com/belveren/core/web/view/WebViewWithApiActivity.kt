/*
 * Shows a web page in a WebView, with its URL or HTML supplied by WebViewWithApiViewModel for the
 * API number passed in the launching intent. startActivity packs the number, title and back-button
 * icon into extras, which are read lazily once the activity has its intent. onCreate binds the
 * layout, sets up the toolbar and WebView, then hands the API number to the view model and
 * observes its URL and HTML results. Every result, whether from those observers or the
 * onPageWebView callback, ends in setUpPageWebView, which retitles the toolbar and loads the page.
 */
package tw.com.belveren.core.web.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.ActivityWebViewWithApiBinding
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.loadHTML
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.viewmodel.WebViewWithApiViewModel

class WebViewWithApiActivity : BaseMVVMActivity<WebViewWithApiViewModel>(), WebViewInterface {

    companion object {

        const val API_NUMBER_M0101 = "M0101"

        const val FIELD_API_NUMBER = "field_number"
        const val FIELD_TITLE = "field_title"
        const val FIELD_LEFT_BTN_ICON_RES = "field_left_btn_icon_res"

        fun startActivity(
            apiNumber: String,
            title: String,
            leftBtnIconRes: Int = R.drawable.belveren_sdk_toolbar_left_arrow,
            fragment: Fragment? = null,
            activity: Activity? = null
        ) {
            // The fragment's context is preferred; the activity is used only when no fragment is
            // given.
            val context: Context? = fragment?.requireContext() ?: activity
            val intent = Intent(context, WebViewWithApiActivity::class.java).apply {
                putExtra(FIELD_API_NUMBER, apiNumber)
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_LEFT_BTN_ICON_RES, leftBtnIconRes)
            }
            context?.startActivity(intent)
        }
    }

    private val TAG = "WebViewWithApiActivity"

    private lateinit var mBinding: ActivityWebViewWithApiBinding

    /**
     * Lazy so the extras are read on first use, after the system has attached the launching
     * intent.
     */
    private val mApiNumber by lazy { intent.getStringExtra(FIELD_API_NUMBER) }

    private val mTitle by lazy { intent.getStringExtra(FIELD_TITLE) }

    /**
     * Falls back to the same left-arrow icon that startActivity uses by default.
     */
    private val mLeftBtnIconRes by lazy { intent.getIntExtra(FIELD_LEFT_BTN_ICON_RES, R.drawable.belveren_sdk_toolbar_left_arrow) }

    private lateinit var appBarUpdater: BaseAppBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        // The binding must exist before initView and setUpViewModel, since both reach views
        // through it.
        mBinding = DataBindingUtil.setContentView<ActivityWebViewWithApiBinding>(this, R.layout.activity_web_view_with_api)
        initView()
        // Runs after initView because the observers call setUpPageWebView, which needs
        // appBarUpdater to be initialized.
        setUpViewModel()
    }

    private fun initView() {
        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
        appBarUpdater.setPageTitle(mTitle, mLeftBtnIconRes)
        appBarUpdater.setBtnLeftOnClick { checkBackEvent() }
        WebViewUtil.webViewInit(this, mBinding.webview, this, null, mBinding.webviewInfoProgressBar)
    }

    private fun setUpViewModel() {
        // If there is no view model, no data is requested and the WebView stays empty.
        mViewModel?.let { viewModel ->
            viewModel.apiNumber = mApiNumber ?: ""
            viewModel.getApiWebData()
            viewModel.webUrl.observeLifeCycle {
                setUpPageWebView(mTitle, it, null)
            }
            viewModel.webHtml.observeLifeCycle {
                setUpPageWebView(mTitle, null, it)
            }
        }
    }

    private fun setUpPageWebView(title: String?, url: String?, html: String?) {
        appBarUpdater.setPageTitle(title ?: "", mLeftBtnIconRes)
        // A URL wins over HTML: with url "" and html "<p>a</p>" the HTML is loaded, and with both
        // blank only the title changes.
        when {
            !url.isNullOrBlank() -> {
                mBinding.webview.loadUrl(url)
            }
            !html.isNullOrBlank() -> {
                mBinding.webview.loadHTML(html)
            }
        }
    }

    private fun checkBackEvent() {
        Log.d(TAG, "WebView can go back = ${mBinding.webview.canGoBack()}!!!")
        // The toolbar's back button first steps back through the WebView history and closes the
        // screen only when there is none.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // The slide-down exit mirrors the slide-up entry set in onCreate.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down)
    }

    override fun onPageWebView(title: String, url: String, html: String) {
        setUpPageWebView(title, url, html)
    }

    /**
     * Depends on initView having run in onCreate, because appBarUpdater is lateinit.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI? = appBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }
}
