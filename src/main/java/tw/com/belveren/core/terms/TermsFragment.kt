/*
 * Shows a terms page in a WebView under a toolbar and reports when the user agrees. When the view
 * is created, the fragment sets up the WebView and passes the arguments' HTML and URL, plus
 * mTermsType and mItemID, to TermsViewModel. It then observes the view model's agree event, which
 * calls the overridable onApprove. The three public fields are read during view and toolbar setup,
 * so they must be set before then.
 */
package tw.com.belveren.core.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.terms.viewmodel.TermsViewModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.util.WebViewUtil

open class TermsFragment : BaseMVVMFragment<TermsViewModel>() {

    /**
     * These fields are not read from the arguments here, so the caller assigns them. A null type
     * falls back to the generic terms title.
     */
    var mTermsType: TermsType? = null
    var mItemID: String? = null
    var mIsBackIcon: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.belveren_sdk_fragment_terms,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initWebView()
        observeBackAndAgree()
    }

    private fun initWebView() {
        // The cast throws if the host activity is not a BaseActivity.
        val activity = activity as BaseActivity
        val webView = requireView().findViewById<WebView>(R.id.webview)
        WebViewUtil.webViewInit(
            activity,
            webView,
            null,
            null,
            null
        )

        // Without arguments, setData is never called, so nothing loads and the button text stays
        // at the view model's empty default.
        val bundle = arguments ?: return
        val html = bundle.getString("FIELD_TERMS_HTML")
        val url = bundle.getString("FIELD_TERMS_URL")
        mViewModel?.setData(mTermsType, mItemID, html, url)

        // The default agree label is used only when the key is absent or holds null.
        mViewModel?.textButtonDetermine?.value = bundle.getString(
            "FIELD_AGREE_BTN_TITLE",
            getString(R.string.agree_terms)
        )
    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel
    ) {
        // If the model holds no value, apply is skipped and null is posted.
        val value = toolbarLayoutModel.value?.apply {  // 顯示 Toolbar
            setToolBarTitle(
                getString(
                    mTermsType?.titleResId
                        ?: R.string.belveren_sdk_my_account_item_terms
                )
            )

            setToolBarLeftImgResId(
                if (mIsBackIcon)
                    R.drawable.belveren_sdk_toolbar_left_arrow // 返回鍵
                else
                    R.drawable.ic_close // 叉叉
            )
            setToolBarVisible(true)
            setLeftOnclickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // fragment is popped.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        toolbarLayoutModel.postValue(value)
    }

    open fun onApprove() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun observeBackAndAgree() {
        mViewModel?.onClickAgreeTerms?.observe(viewLifecycleOwner) {
            // False values are ignored, so only a completed agreement reaches onApprove.
            if (it == true) {
                onApprove()
            }
        }
    }
}
