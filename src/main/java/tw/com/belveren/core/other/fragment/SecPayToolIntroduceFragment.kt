/*
 * Shows an instruction page that loads a web page whose address comes from the app configuration,
 * plus a confirm button that opens payment settings for setting a second payment tool. The view
 * model is asked for the second pay tool, and its isGotBindToolHistory LiveData switches the
 * button on or off. The WebView is set up in onCreateView, and the URL is loaded later in
 * onViewCreated. That order ensures the WebView is configured before any load.
 */
package tw.com.belveren.core.other.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.FragmentSecondPayToolInstructionsBinding
import tw.com.belveren.core.other.presenter.SecPayToolIntroduceViewModel
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface

class SecPayToolIntroduceFragment : BaseMVVMFragment<SecPayToolIntroduceViewModel>() {

    private lateinit var binding: FragmentSecondPayToolInstructionsBinding


    companion object {
        val FRAGMENT_TAG_NAME = SecPayToolIntroduceFragment::class.java.name
        @JvmStatic
        fun newInstance() = SecPayToolIntroduceFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_second_pay_tool_instructions, container, false)

        // Configures the WebView with the host activity as both BaseActivity and WebViewInterface,
        // so the host must implement both. The progress bar from the binding is passed in, and no
        // argument is given in the fourth slot.
        WebViewUtil.webViewInit(
            activity as BaseActivity,
            binding.webView,
            activity as WebViewInterface,
            null,
            binding.webviewInfoProgressBar
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mViewModel is nullable. If it is null, both this request and the observer below are
        // skipped, and the button's enabled state is never changed here.
        mViewModel?.getSecPayTool()
        // The button's enabled state follows every value the LiveData emits.
        mViewModel?.isGotBindToolHistory?.observeLifeCycle {
            binding.btnConfirm.isEnabled = it
        }



        // The URL is built in a coroutine tied to the fragment's lifecycleScope. The address comes
        // from the "FISCTransferRequirementURL" config text and is passed through
        // webViewTransferUrl before loading.
        lifecycleScope.launch {
            val webViewUrl = WebViewUtil.webViewTransferUrl(
                requireContext(), AppConfigFactory(requireContext()).getText("FISCTransferRequirementURL"))
            binding.webView.loadUrl(webViewUrl)
        }

        // Opens PaymentSettingActivity with the second-pay-tool entrance type. It then finishes
        // the host activity, so back does not return to this page.
        binding.btnConfirm.setOnClickListener {
            PaymentSettingActivity.startActivityBySetSecondPayTool(requireActivity(), ACCOUNTLINK_ENTRANCE.FROMTYPE_SETTING_SECOND_PAY_TOOL)
            requireActivity().finish()
        }

    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel
    ) {
        // postValue lets the toolbar update be posted from any thread. It sets the page title and
        // shows the left back button.
        toolbarLayoutModel.postValue(ToolbarLayoutModel(getString(R.string.text_verify_instructions_page_title), showLeftBackButton = true))

    }



}
