/*
 * Shows the third page of an introduction sequence. onCreateView inflates a data-bound layout,
 * hands it the view model, and then fills in the title, message and image. The content comes from
 * one of two resource sets, chosen by comparing the launch app name from PrefsDataSource with
 * AppName.PLUS_PAY, and a match also turns the message text and background orange. The binding
 * field is the only state here, so it must be assigned before initView reads it.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.config.AppName
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo3Binding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.data.IntroductionData
import tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel

class IntroductionNo3PageFragment : BaseMVVMFragment<IntroductionPagViewModel>() {

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: BelverenSdkFragmentIntroductionNo3Binding

    companion object {
        val FRAGMENT_TAG_NAME: String = IntroductionNo3PageFragment::class.java.name

        fun newInstance(): IntroductionNo3PageFragment {
            return IntroductionNo3PageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the base call is ignored; this method returns the binding root
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // The view is not attached to container here, because the fragment system adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_introduction_no3, container, false)
        binding.mViewModel = mViewModel

        val root = binding.root
        initView()
        return root

    }

    private fun initView() {
        val appName : String = PrefsDataSource.getLaunchAppName()
        // For example, a stored name equal to PLUS_PAY's appName selects the _pp header, message
        // and image, and every other value selects the default set.
        val data = if (appName == AppName.PLUS_PAY.appName) {
            IntroductionData(getString(R.string.belveren_sdk_introduction_no3_page_header_pp), getString(R.string.belveren_sdk_introduction_no3_page_message_pp), R.drawable.belveren_sdk_introduction_003_pp)
        } else {
            IntroductionData(getString(R.string.belveren_sdk_introduction_no3_page_header), getString(R.string.belveren_sdk_introduction_no3_page_message), R.drawable.belveren_sdk_introduction_003)
        }
        binding.txtTitle.text = data.title
        binding.txtMsg.text = data.message
        binding.introductionImage.setImageResource(data.imageIdRes)
        // Repeats the test above. In the default case the colors stay as the layout defines them.
        if (appName == AppName.PLUS_PAY.appName) {
            binding.txtMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FF4600))
            binding.lyBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.belveren_sdk_orange_FFECE5))
        }
    }

    // Implemented in the native protection library.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each native-backed method in these files passes its own distinct trailing constant.
        JniLib1708582744.cV(this, view, savedInstanceState, 4083)
    }


}
