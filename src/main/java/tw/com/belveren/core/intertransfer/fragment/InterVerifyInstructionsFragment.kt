/*
 * Shows a web page of instructions inside the fragment's layout, loaded from an address held in
 * app configuration. onAttach makes sure the host context is a BaseFragmentListener, and onResume
 * uses that listener to set the page title. onViewCreated sets up the WebView and then, in a
 * coroutine tied to the fragment's lifecycle, reads the configured address, passes it through
 * WebViewUtil and loads the result.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.FragmentInterVerifyInstructionsBinding
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface

class InterVerifyInstructionsFragment : BaseFragment() {

    companion object {
        const val FIELD_DATA = "FIELD_DATA"
        fun newInstance(): InterVerifyInstructionsFragment {
            val fragment = InterVerifyInstructionsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var mListener: BaseFragmentListener? = null
    private lateinit var mBinding: FragmentInterVerifyInstructionsBinding

    /**
     * If the context does not implement BaseFragmentListener, the cast throws and the exception is
     * logged. mListener then stays null, and the null check below throws, so the fragment cannot
     * attach without a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (mListener == null) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_inter_verify_instructions,
                container,
                false
            )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The host activity is cast to both BaseActivity and WebViewInterface, so it must be both
        // types. Otherwise this line throws a ClassCastException.
        WebViewUtil.webViewInit(activity as BaseActivity, mBinding.webView, activity as WebViewInterface, null, mBinding.webviewInfoProgressBar)
        lifecycleScope.launch {
            // The URL is read under the "FISCTransferRequirementURL" key. WebViewUtil then turns
            // it into the address that is actually loaded.
            val configUrl =AppConfigFactory(requireContext()).getText("FISCTransferRequirementURL")
            val url = WebViewUtil.webViewTransferUrl(
                requireContext(), configUrl
            )
            mBinding.webView.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // The `!!` relies on onAttach having already set mListener, which it does for every attach
        // that succeeds.
        mListener!!.appBarUpdater.setPageTitle(getString(R.string.text_verify_instructions_page_title), true)
    }
}
