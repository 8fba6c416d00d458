/*
 * Hosts a WebView page whose title, URL and HTML are passed as fragment arguments built by
 * newInstance. onCreateView inflates the layout, creates a model and a presenter tied to the host
 * activity, and sets up the WebView with its progress bar. It then gives the arguments to the
 * presenter and runs its init. After that, callers can push content through loadUrl or loadHTML.
 * The host activity must be both a BaseActivity and a WebViewInterface, or the casts throw
 * ClassCastException.
 */
package tw.com.belveren.core.web.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentWebviewBinding
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.loadHTML
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.model.WebViewPageModel
import tw.com.belveren.core.web.presenter.WebViewPagePresenter

class WebViewPageFragment : BaseFragment() {
    private lateinit var binding: BelverenSdkFragmentWebviewBinding
    private lateinit var mModel: WebViewPageModel
    private lateinit var mPresenter: WebViewPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_webview, container, false)
        mModel = WebViewPageModel()
        mPresenter = WebViewPagePresenter(activity as BaseActivity, mModel, this, activity as WebViewInterface)
        // The WebView is set up before the presenter's init runs, so anything init loads goes into
        // a WebView that is already configured.
        WebViewUtil.webViewInit(
            activity as BaseActivity,
            binding.webview,
            activity as WebViewInterface,
            null,
            binding.webviewInfoProgressBar)
        val view: View = binding.root


        // setBundle has to come before init. arguments is null when the fragment was built without
        // newInstance.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return view
    }

    /**
     * This method and loadHTML read the lateinit binding, so calling either before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    fun loadUrl(url: String) {
        binding.webview.loadUrl(url)
    }

    fun loadHTML(html: String) {
        binding.webview.loadHTML(html)
    }

    override fun onResume() {
        super.onResume()
        // Calls a function that the loaded page defines, each time the fragment resumes. The
        // result callback is empty, so the return value is thrown away.
        binding.webview.evaluateJavascript("sdkWebViewReappear();") {
        }
    }

    companion object {
        const val FIELD_TITLE = "field_title"
        const val FIELD_URL = "field_url"
        const val FIELD_HTML = "FIELD_HTML"

        val FRAGMENT_TAG_NAME: String = WebViewPageFragment::class.java.name

        /**
         * url and html default to empty strings, so all three keys are always put into the bundle.
         */
        fun newInstance(
            title: String,
            url: String = "",
            html: String = ""
        ): WebViewPageFragment {
            val fragment = WebViewPageFragment()
            val bundle = Bundle()
            bundle.putString(FIELD_TITLE, title)
            bundle.putString(FIELD_URL, url)
            bundle.putString(FIELD_HTML, html)
            fragment.arguments = bundle
            return fragment
        }

    }

}
