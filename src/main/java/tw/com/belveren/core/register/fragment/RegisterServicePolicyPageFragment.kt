/*
 * Shows a register-flow terms document in a WebView. onCreateView builds a fresh model and a
 * presenter that gets this fragment, the host activity as LoginRegisterInterface and the
 * activity-scoped LoginRegisterViewModel. It then sets up the WebView and passes the arguments to
 * the presenter before calling init. HTML is shown through loadHtml, and backEvent restores the
 * terms list title before leaving.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentRegisterServicePolicyBinding
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.model.RegisterServicePolicyPageModel
import tw.com.belveren.core.register.presenter.RegisterServicePolicyPagePresenter
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface
import v1.Beagle

class RegisterServicePolicyPageFragment : BaseFragment(), BaseFragmentBackInterface {

    companion object {
        const val FIELD_TERMSTYPE = "FIELD_TERMSTYPE"

        /**
         * Stores the terms type in arguments under FIELD_TERMSTYPE, which the framework keeps
         * across fragment re-creation, and sets the screen tags before the fragment is attached.
         */
        fun newInstance(termsTypeInt: Int) = RegisterServicePolicyPageFragment().apply {
            val args = Bundle().apply {
                putInt(FIELD_TERMSTYPE,termsTypeInt)
            }
            arguments = args

            setScreenTag(Beagle.ScreenTag.S27S, Beagle.ScreenTag.S27E)
            (activity as? BaseActivity)
                ?.setBackTag(Beagle.ActionTag.A79)
        }
        val FRAGMENT_TAG_NAME: String = RegisterServicePolicyPageFragment::class.java.name
    }

    private lateinit var binding: BelverenSdkFragmentRegisterServicePolicyBinding
    private lateinit var mModel: RegisterServicePolicyPageModel
    private lateinit var mPresenter: RegisterServicePolicyPagePresenter
    // Shared with the hosting activity
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginRegisterViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_register_service_policy, container, false)
        mModel = RegisterServicePolicyPageModel()

        // The host must implement LoginRegisterInterface and WebViewInterface and extend
        // BaseActivity, or these casts throw ClassCastException.
        mPresenter = RegisterServicePolicyPagePresenter(mModel
            , this
            , activity as LoginRegisterInterface
            , mLoginRegisterViewModel
        )

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        WebViewUtil.webViewInit((activity as BaseActivity),binding.webview,activity as WebViewInterface,null,binding.webviewInfoProgressBar)

        // The bundle reaches the presenter before init is called.
        mPresenter.setBundle(arguments)
        mPresenter.init()

        return binding.root
    }

    /**
     * A null base URL leaves relative links nothing to resolve against. Only call this after
     * onCreateView has set binding.
     */
    fun loadHtml(html:String){
        binding?.webview?.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Restores the same title the terms list fragment sets, then pops this page off the activity's
     * back stack.
     */
    override fun backEvent() {
        (activity as LoginRegisterInterface).getAppBarUpdater()
            .setPageTitle(getString(R.string.belveren_sdk_register_terms_page_title), true)
        (context as BaseActivity).supportFragmentManager.popBackStack()
    }
}
