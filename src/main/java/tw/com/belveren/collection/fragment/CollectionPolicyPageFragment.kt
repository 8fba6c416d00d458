/*
 * Builds the collection policy page, whose layout holds a web view and progress bar. onCreateView
 * inflates the layout and creates the model and presenter. It binds both into the layout,
 * configures the web view and then calls the presenter's init. As a BaseFragmentBackInterface the
 * fragment exposes backEvent alongside loadHtml, lockButton and unlockButton. Each of these passes
 * this fragment, and for loadHtml the html, to JniLib1708582744.cV with a fixed integer. The host
 * activity must be a BaseActivity, a CollectionInterface and a WebViewInterface.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.model.CollectionPolicyPageModel
import tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionPolicyBinding
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface
import v1.Beagle

class CollectionPolicyPageFragment : BaseFragment(), BaseFragmentBackInterface {

    companion object {
        val FRAGMENT_TAG_NAME = CollectionPolicyPageFragment::class.java.name
        fun newInstance(): CollectionPolicyPageFragment {
            val fragment = CollectionPolicyPageFragment()
            fragment.arguments = Bundle().apply {

            }
            // Stores two ScreenTag values on the fragment before it is returned.
            fragment.setScreenTag(Beagle.ScreenTag.S4007S, Beagle.ScreenTag.S4007E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A4012)
            return fragment
        }
    }

    private lateinit var binding: BelverenSdkFragmentCollectionPolicyBinding
    private lateinit var mModel: CollectionPolicyPageModel
    private lateinit var mPresenter: CollectionPolicyPagePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_collection_policy, container, false)
        mModel = CollectionPolicyPageModel()
        // The same activity is passed twice, once as BaseActivity and once as CollectionInterface;
        // either cast throws if it does not match.
        mPresenter = CollectionPolicyPagePresenter(activity as BaseActivity, mModel, this, activity as CollectionInterface)

        return binding.run {
            // The binding is the receiver here, so these assign the layout's variables from the
            // fragment's same-named fields.
            mModel = this@CollectionPolicyPageFragment.mModel
            mPresenter = this@CollectionPolicyPageFragment.mPresenter
            // The web view is set up inside run, before init, with a null fourth argument. The
            // activity must implement WebViewInterface or this cast throws.
            WebViewUtil.webViewInit(activity as BaseActivity, webview, (activity as WebViewInterface), null, webviewInfoProgressBar)
            root
        }.also {
            mPresenter.init()
        }
    }

    // The following bodies are dispatched through the native protection library.
    override fun backEvent() {
        // Each of the four methods passes a distinct integer, so one entry point serves all of
        // them.
        JniLib1708582744.cV(this, 430)
    }

    fun loadHtml(html: String) {
        // Only loadHtml forwards an argument beyond the fragment: the html string.
        JniLib1708582744.cV(this, html, 431)
    }

    fun lockButton() {
        JniLib1708582744.cV(this, 432)
    }

    fun unlockButton() {
        JniLib1708582744.cV(this, 433)
    }

}
