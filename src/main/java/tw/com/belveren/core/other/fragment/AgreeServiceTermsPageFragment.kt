/*
 * Shows finance-service terms in a WebView and enables a confirm button only while a checkbox is
 * ticked. newInstance stores the FinanceServiceData in the arguments. onCreateView inflates the
 * layout, sets up the WebView against the host activity and passes that data to the view model.
 * onViewCreated wires the button and checkbox, then observes the view model's LiveData to load
 * terms HTML or a URL, show an alert that leads to the host's onInterVerify, or open a
 * finance-service URL in a page WebView or an outside browser. The host activity must extend
 * BaseActivity and implement WebViewInterface, and FinanceServiceInterface for the alert path,
 * because the casts are unchecked.
 */
package tw.com.belveren.core.other.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.base.getSerializableObject
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkFragmentAgreeServiceTermsBinding
import tw.com.belveren.core.other.FinanceServiceData
import tw.com.belveren.core.other.FinanceServiceInterface
import tw.com.belveren.core.other.presenter.AgreeServiceTermsPageViewModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.loadHTML
import tw.com.belveren.core.web.WebViewInterface
import v1.Beagle

class AgreeServiceTermsPageFragment : BaseMVVMFragment<AgreeServiceTermsPageViewModel>() {

    private lateinit var binding: BelverenSdkFragmentAgreeServiceTermsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, saveInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_agree_service_terms,
            container,
            false
        )
        // These unchecked casts throw ClassCastException if the host is not a BaseActivity and a
        // WebViewInterface. The WebView is set up here, before any observer in onViewCreated can
        // load content into it.
        WebViewUtil.webViewInit(activity as BaseActivity,binding.webview,activity as WebViewInterface,null,binding.webviewInfoProgressBar)

        // The view model gets its data here, before the observers below are attached in
        // onViewCreated.
        initData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is disabled each time the view is created, so confirming needs a checkbox
        // change to true first.
        lockButton()

        binding.apply {
            buttonDetermine.setOnClickListener {
                // Confirm only calls the view model, and any follow-up reaches this fragment
                // through the LiveData observed below.
                mViewModel?.userApproveTerms()
            }

            cbApprove.setOnCheckedChangeListener { _, isChecked ->
                onCheckBox(isChecked)
            }
        }

        mViewModel?.let {
            it.termHtml.observeLifeCycle { html ->
                loadHtml(html)
            }

            it.termUrl.observeLifeCycle { url ->
                loadUrl(url)
            }

            it.isNeedShowSettingSecPayToolsAlert.observeLifeCycle { isNeed ->
                if (isNeed ==true) {
                    showNeedHasSecPayToolAlert()
                }
            }

            it.actionOpenFinanceServiceLiveData.observeLifeCycle { action ->
                action?.let {
                    when (action.actionOpenFinanceService)  {
                        AgreeServiceTermsPageViewModel.ActionOpenFinanceService.IN_PAGE_WEB_VIEW -> {
                            // The same config text key supplies both this page title and the
                            // toolbar title set in onSetupToolBar.
                            openInPageWebView(AppConfigFactory(requireActivity()).getText("FinancialServicesBidTitle"), action.url)
                        }
                        AgreeServiceTermsPageViewModel.ActionOpenFinanceService.ON_OUTSIDE_BROWSER -> {
                            openOnBrowser(action.url)
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel
    ) {
        // postValue delivers the model on the main thread later, not during this call.
        toolbarLayoutModel.postValue(
            ToolbarLayoutModel(
                toolbarTitle = AppConfigFactory(requireActivity()).getText("FinancialServicesBidTitle"),
                isShowBack = true
            )
        )
    }

    private fun initData() {
        // Without arguments, for example when built without newInstance, setBundle is never
        // called.
        arguments?.let {
            val data = it.getSerializableObject(
                FIELD_FINANCE_SERVICE_DATA,
                FinanceServiceData::class.java
            )
            mViewModel?.setBundle(data)
        }
    }

    private fun loadUrl(url : String) {
        binding.webview.loadUrl(url)
    }

    private fun loadHtml(html : String) {
        loadHTML(binding.webview, html)
    }

    /*** CheckBox 相關 ***/
    private fun onCheckBox(isCheckBox: Boolean) {
        if (isCheckBox) {
            unlockButton()

            tag(Beagle.ActionTag.A6067)
        } else {
            lockButton()
        }

        // A176 is tagged on every change, whether checked or unchecked, and A6067 is tagged as
        // well when checked.
        tag(Beagle.ActionTag.A176)
    }

    fun lockButton() {
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    private fun showNeedHasSecPayToolAlert() {
        // Confirming the alert hands off to the host's verification flow instead of returning to
        // the terms.
        AlertUtil.showMessageByHtml(this.requireContext(),
            getString(R.string.text_notice_need_two_financial_tools),
            getString(R.string.belveren_sdk_default_known)) { _, _ ->
            openInSecPayToolIntroduction()
        }
    }

    /*** Intent 相關 ***/
    private fun openInPageWebView(appTitle : String, url: String) {
        (activity as WebViewInterface).onPageWebView(appTitle, url)
    }

    private fun openOnBrowser(url : String) {
        // The afterAction lambda finishes the host activity, so taking the outside-browser path
        // closes this flow.
        IntentUtil.openWebView(requireActivity(), url, afterAction = {
            requireActivity().finish()
        })
    }

    private fun openInSecPayToolIntroduction() {
        (activity as FinanceServiceInterface).onInterVerify()
    }

    companion object {
        /**
         * The tag is the fully qualified class name, which stays unique across fragments.
         */
        val FRAGMENT_TAG_NAME: String = AgreeServiceTermsPageFragment::class.java.name

        const val FIELD_FINANCE_SERVICE_DATA = "field_finance_service_data"

        fun newInstance(financeServiceData : FinanceServiceData): AgreeServiceTermsPageFragment {
            return AgreeServiceTermsPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_FINANCE_SERVICE_DATA, financeServiceData)
                }
                setScreenTag(
                    Beagle.ScreenTag.S69S,
                    Beagle.ScreenTag.S69E
                )
                (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A175)
            }
        }
    }
}
