/*
 * Shows the second introduction page using the same steps as the first. It picks text and an image
 * by the stored launch app name. It then observes the shared onboarding result through
 * IntroductionNo2ResultCallback, which navigates on to the third page.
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo2Binding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.data.IntroductionData
import tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel

class IntroductionNo2PageFragment : BaseMVVMFragment<IntroductionPagViewModel>() {

    private lateinit var binding: BelverenSdkFragmentIntroductionNo2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_introduction_no2, container, false)

        binding.mViewModel = mViewModel

        initView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and is not
        // registered twice after a recreation. The !! requires that mViewModel is already set at
        // this point.
        mViewModel!!.onBoardingResult.observe(this@IntroductionNo2PageFragment.viewLifecycleOwner,
            Observer(IntroductionNo2ResultCallback(mViewModel!!, this@IntroductionNo2PageFragment)))
    }

    private fun initView() {

        val launchAppName = PrefsDataSource.getLaunchAppName()
        // There are only two cases here. PLUS_PAY gets the _pp resources, and every other name,
        // STAYFUN included, gets the default set. A STAYFUN launch therefore shows its own first
        // page but the default second page.
        val data: IntroductionData = when (launchAppName) {
            AppName.PLUS_PAY.appName -> IntroductionData(
                title = getString(R.string.belveren_sdk_introduction_no2_page_header_pp),
                message = getString(R.string.belveren_sdk_introduction_no2_page_message_pp),
                imageIdRes = R.drawable.belveren_sdk_introduction_002_pp
            )

            else -> IntroductionData(
                title = getString(R.string.belveren_sdk_introduction_no2_page_header),
                message = getString(R.string.belveren_sdk_introduction_no2_page_message),
                imageIdRes = R.drawable.belveren_sdk_introduction_002
            )
        }

        binding.txtTitle.text = data.title
        binding.txtMsg.text = data.message
        binding.introductionImage.setImageResource(data.imageIdRes)


        // The orange text and background apply only to PLUS_PAY. Every other app keeps the colours
        // that the freshly inflated layout defines.
        if (launchAppName == AppName.PLUS_PAY.appName) {
            binding.txtMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FF4600))
            binding.lyBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FFECE5))
        }
    }



    companion object {
        val FRAGMENT_TAG_NAME: String = IntroductionNo2PageFragment::class.java.name
        fun newInstance(): IntroductionNo2PageFragment {
            return IntroductionNo2PageFragment()
        }
    }
}
