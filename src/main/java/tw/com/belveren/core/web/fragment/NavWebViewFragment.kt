/*
 * Shows either a URL or an HTML string as a navigation destination, reading the title, content and
 * left-button icon from the arguments under the companion keys. onAttach binds the host listener,
 * and onViewCreated sets up the WebView and loads the content. onResume makes the app bar's left
 * button walk back through WebView history before popping the nav stack.
 */
package tw.com.belveren.core.web.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentNavWebViewBinding
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.util.loadHTML
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.viewmodel.NavWebViewViewModel

class NavWebViewFragment : BaseMVVMFragment<NavWebViewViewModel>(), WebViewInterface {

    private lateinit var mBinding: FragmentNavWebViewBinding
    private lateinit var mListener: BaseFragmentListener
    private val TAG = "NavWebViewFragment"
    /**
     * Resolved lazily on the first back click, which happens only after the view exists.
     */
    private val mNavController: NavController by lazy { findNavController() }

    /**
     * The host must implement BaseFragmentListener. A failed cast is only logged, then the
     * isInitialized check turns it into a NullPointerException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        }
        catch (e: Exception) {
            logger .exceptionLog(e)
        }
        if (!::mListener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_web_view, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Missing arguments fall back to empty strings and -1. For example, an absent icon id
        // gives -1, which setUpPageWebView turns into the default arrow.
        setUpPageWebView(requireArguments().getString(FIELD_TITLE, ""),
                         requireArguments().getString(FIELD_URL, ""),
                         requireArguments().getString(FIELD_HTML, ""),
                         requireArguments().getInt(FIELD_LEFT_BTN_ICON_RES, -1)) // default use "<"
    }

    private fun initView() {
        WebViewUtil.webViewInit(requireActivity() as BaseActivity, mBinding.webview, this, null, mBinding.webviewInfoProgressBar)
    }

    private fun setUpPageWebView(title: String?, url: String?, html: String?, leftIconRes: Int) {
        // A non-positive icon id, such as -1 or 0, selects the left-arrow drawable. A null title
        // shows as empty.
        mListener.getAppBarUpdater().setPageTitle(title ?: "", if (leftIconRes <= 0) R.drawable.belveren_sdk_toolbar_left_arrow else leftIconRes)
        // The URL takes precedence, and HTML loads only when the URL is null or blank. If both are
        // blank, nothing new is loaded.
        if (!url.isNullOrBlank()) {
            mBinding.webview.loadUrl(url)
        }
        else if (!html.isNullOrBlank()) {
            loadHTML(mBinding.webview, html)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, so the shared app bar's left button acts for this fragment
        // whenever it is in the foreground.
        getAppBarUpdater().setBtnLeftOnClick {
            Log.d(TAG, "WebView can go back = " + mBinding.webview.canGoBack() + "!!!")
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack()
            }
            else {
                mNavController.popBackStack()
            }
        }
    }

    /**
     * Page callbacks always get the default arrow, whatever icon the arguments chose.
     */
    override fun onPageWebView(title: String, url: String, html: String) {
        setUpPageWebView(title, url, html, R.drawable.belveren_sdk_toolbar_left_arrow)
    }

    /**
     * Both delegations use the listener set in onAttach. Calling them before attachment throws
     * because the lateinit field is unset.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return mListener.aquireNetworkApiProcess()
    }

    override fun getAppBarUpdater(): AppBarUpdaterI {
        return mListener.getAppBarUpdater()
    }

    companion object {
        const val FIELD_TITLE = "field_title"
        const val FIELD_URL = "field_url"
        const val FIELD_HTML = "field_html"
        const val FIELD_LEFT_BTN_ICON_RES = "field_left_btn_icon_res"
    }
}
