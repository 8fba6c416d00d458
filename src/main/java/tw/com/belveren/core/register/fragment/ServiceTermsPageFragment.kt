/*
 * Hosts a WebView that shows terms loaded by the presenter. newInstance packs the terms type and
 * the title into the arguments. onCreateView passes them to the presenter and starts it, and the
 * presenter sends the resulting HTML back through loadHtml. No model is bound to the layout.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentServiceTermsBinding
import tw.com.belveren.core.register.ServiceTermsInterface
import tw.com.belveren.core.register.presenter.ServiceTermsPagePresenter

/**
 * One set of terms, loaded by type and shown as HTML.
 */
class ServiceTermsPageFragment : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentServiceTermsBinding
    private lateinit var mPresenter: ServiceTermsPagePresenter

    companion object {
        const val FIELD_TITLE_TYPE = "field_titleType"
        const val FIELD_TITLE = "field_title"
        val FRAGMENT_TAG_NAME: String = ServiceTermsPageFragment::class.java.name

        fun newInstance(titleType: Int, title: String): ServiceTermsPageFragment =
            ServiceTermsPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(FIELD_TITLE_TYPE, titleType)
                    putString(FIELD_TITLE, title)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_service_terms, container, false)
        // The host must both extend BaseActivity and implement ServiceTermsInterface, or these
        // casts throw ClassCastException.
        mPresenter = ServiceTermsPagePresenter(activity as BaseActivity, this, activity as ServiceTermsInterface)
        // setBundle comes before init, so init can read the type and the title.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    fun loadHtml(html: String) {
        // With a null base URL the page loads as about:blank, so relative links and images in the
        // HTML have no base to resolve against.
        binding.root.findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
