/*
 * Shows a terms document in a WebView and reports the user's finish action to the host activity.
 * onAttach requires the host to implement Listener. onCreateView then builds the model and
 * presenter, binds both to the layout and sets up the WebView. It then hands the arguments bundle
 * to the presenter, sets the page title from mModel.termsType and calls the presenter's init. The
 * presenter calls back through setTerms to load the returned HTML, and through
 * finishReAgreeServiceTerms, which is passed on to the listener.
 */
package tw.com.belveren.core.register.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentReAgreeServiceTermsBinding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.model.ReAgreeServiceTermsPageModel
import tw.com.belveren.core.register.presenter.ReAgreeServiceTermsPagePresenter
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface
import v1.Beagle

class ReAgreeServiceTermsPageFragment : BaseFragment(),
    ReAgreeServiceTermsPagePresenter.ViewI {

    private lateinit var mModel: ReAgreeServiceTermsPageModel
    private lateinit var mPresenter: ReAgreeServiceTermsPagePresenter
    private lateinit var binding: BelverenSdkFragmentReAgreeServiceTermsBinding

    interface Listener : BaseFragmentListener {

        /**
         * finish ReAgreeServiceTerms
         */
        fun finishReAgreeServiceTerms()
    }

    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Listener, the cast throws a ClassCastException that is
        // only logged. The isInitialized check below then turns it into a NullPointerException
        // naming this class, so attaching to the wrong host fails at once.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_re_agree_service_terms,
            container,
            false
        )
        context!!
        mModel = ReAgreeServiceTermsPageModel()
        // Relies on onAttach having set listener, which supplies the network process the presenter
        // uses.
        mPresenter = ReAgreeServiceTermsPagePresenter(
            PrefsDataSource,
            mModel,
            this,
            listener.aquireNetworkApiProcess()
        )
        binding.mModel = mModel
        binding.mPresenter = mPresenter

        // The host activity is cast to both BaseActivity and WebViewInterface, so a host lacking
        // either type fails here with a ClassCastException.
        WebViewUtil.webViewInit(
            activity as BaseActivity,
            binding.webview,
            activity as WebViewInterface,
            null,
            binding.webviewInfoProgressBar
        )

        val view = binding.root
        // The bundle must be in place before init runs below.
        mPresenter.bundle = arguments
        listener.appBarUpdater.apply {
            setPageTitle(
                getString(mModel.termsType.titleResId),
                true
            )
        }
        mPresenter.init()
        return view
    }

    /**
     * Load html content to WebView to show HTML data.
     */
    fun loadHtml(html: String) {
        // Empty base and history URLs are passed, and the markup is given as text/html in UTF-8.
        binding.webview.loadDataWithBaseURL(
            "",
            html,
            "text/html",
            "UTF-8",
            ""
        )
    }

    /**
     * Only the memberTerms field of the response is shown.
     */
    override fun setTerms(resDecObj: ResGetMemberTerms) {
        loadHtml(resDecObj.memberTerms)
    }

    override fun finishReAgreeServiceTerms() {
        listener.finishReAgreeServiceTerms()
    }

    companion object {

        val FRAGMENT_TAG_NAME: String = ReAgreeServiceTermsPageFragment::class.java.name

        const val FIELD_TERMS_TYPE = "field_termsType"

        /**
         * The TermsType is stored as a Serializable under FIELD_TERMS_TYPE, so the arguments
         * survive the fragment being recreated.
         */
        fun newInstance(
            termsType: TermsType
        ): ReAgreeServiceTermsPageFragment =
            ReAgreeServiceTermsPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        FIELD_TERMS_TYPE,
                        termsType
                    )
                }
                setScreenTag(Beagle.ScreenTag.S27S, Beagle.ScreenTag.S27E)
            }
    }

}
