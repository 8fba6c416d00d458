/*
 * Shows the first introduction page, choosing its title, message and image from the launch app
 * name stored in prefs. onCreateView inflates the binding, attaches the view model and fills the
 * views. onViewCreated then observes the view model's onboarding result through
 * IntroductionNo1ResultCallback, which moves on to the second page. Both steps read mViewModel,
 * which comes from BaseMVVMFragment.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.config.AppName
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo1Binding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.data.IntroductionData
import tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel

class IntroductionNo1PageFragment : BaseMVVMFragment<IntroductionPagViewModel>() {

    private lateinit var binding: BelverenSdkFragmentIntroductionNo1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_introduction_no1,
            container, false)

        binding.mViewModel = mViewModel

        initView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment. It is dropped when the view is destroyed, so a recreated view does not stack a
        // second observer. mViewModel must be non-null here, or the !! throws.
        mViewModel!!.onBoardingResult.observe(this@IntroductionNo1PageFragment.viewLifecycleOwner,
            Observer(IntroductionNo1ResultCallback(mViewModel!!, this@IntroductionNo1PageFragment)))
    }

    private fun initView() {
        val launchAppName = PrefsDataSource.getLaunchAppName()
        // There are three cases. PLUS_PAY and STAYFUN each get their own strings and image, and
        // any other name falls to the default set. For example, a stored name equal to
        // AppName.STAYFUN.appName picks the _stayfun header, message and drawable.
        val data: IntroductionData = when (launchAppName) {
            AppName.PLUS_PAY.appName -> IntroductionData(
                title = getString(R.string.belveren_sdk_introduction_no1_page_header_pp),
                message = getString(R.string.belveren_sdk_introduction_no1_page_message_pp),
                imageIdRes = R.drawable.belveren_sdk_introduction_001_pp
            )
            AppName.STAYFUN.appName -> IntroductionData(
                title = getString(R.string.belveren_sdk_introduction_no1_page_header_stayfun),
                message = getString(R.string.belveren_sdk_introduction_no1_page_message_stayfun),
                imageIdRes = R.drawable.belveren_sdk_introduction_001_stayfun
            )
            else -> IntroductionData(
                title = getString(R.string.belveren_sdk_introduction_no1_page_header),
                message = getString(R.string.belveren_sdk_introduction_no1_page_message),
                imageIdRes = R.drawable.belveren_sdk_introduction_001
            )
        }

        binding.txtTitle.text = data.title
        binding.txtMsg.text = data.message
        binding.introductionImage.setImageResource(data.imageIdRes)

        // Only PLUS_PAY recolours the message text and the background. Other apps keep the
        // layout's colours. Because the view is inflated anew each time, nothing needs to be
        // reset.
        if (launchAppName == AppName.PLUS_PAY.appName) {
            binding.txtMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FF4600))
            binding.lyBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FFECE5))
        }
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = IntroductionNo1PageFragment::class.java.name
        fun newInstance(): IntroductionNo1PageFragment {
            return IntroductionNo1PageFragment()
        }
    }
}
