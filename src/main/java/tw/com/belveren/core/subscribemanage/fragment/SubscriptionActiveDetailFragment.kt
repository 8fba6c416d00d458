/*
 * Shows an active subscription's detail with the layout drawn behind a transparent status bar and
 * the host activity's toolbar hidden. When the view is created, it inflates the binding and
 * restyles the bars, then binds the view model and asks it to load details for the subscription id
 * taken from the navigation arguments. A cancel event from the view model opens a web view when it
 * carries a non-empty url, and otherwise moves to the de-activation screen. A custom button event
 * opens a web page activity. mIsNavToDeActive is set when moving to the de-activation screen, and
 * onDestroyView reads it to decide whether to restore the light status bar and toolbar.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.util.navArgs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentSubscriptionActiveDetailBinding
import tw.com.belveren.core.subscribemanage.SubscribeManageActivity
import tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.makeViewRenderBehindStatusBar
import tw.com.belveren.core.web.view.WebViewWithApiActivity

class SubscriptionActiveDetailFragment : BaseMVVMFragment<SubscriptionActiveViewModel>() {
    private lateinit var mBinding: FragmentSubscriptionActiveDetailBinding
    /**
     * This flag is set only just after navigating to the de-activation screen. onDestroyView reads
     * it and then clears it.
     */
    private var mIsNavToDeActive = false

    /**
     * The lazy delegate defers looking up the controller until first use instead of doing it when
     * the fragment is constructed.
     */
    private val mNavControllerDelegate = lazy { findNavController() }
    private val mNavController by mNavControllerDelegate

    private val mArgsDelegate = navArgs<SubscriptionActiveDetailFragmentArgs>()
    private val mArgs by mArgsDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_active_detail,
            container,
            false
        )
        // This must run after mBinding is assigned, because hideStatusBar pads mBinding's title
        // and makes its root draw behind the status bar.
        hideStatusBar()

        return mBinding.root
    }

    private fun hideStatusBar() {
        val activity = requireActivity()
        // Passing false asks for light status-bar icons over the content that is now drawn behind
        // the transparent bar.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
        activity.window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.belveren_sdk_transparent)
        mBinding.root.makeViewRenderBehindStatusBar()
        (activity as SubscribeManageActivity).mBinding.toolbarLayout.visibility = View.GONE
        // Push the title below the now transparent status bar
        mBinding.layTitle.apply {
            // The status-bar height is added on top of the existing top padding. For example, a
            // 24px bar and 16px of padding give 40px, which keeps the title clear of the bar.
            setPadding(
                paddingLeft,
                DeviceDisplayUtil.getStatusBarHeightCompat(requireContext()) + paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserve()
        initView()
    }

    private fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // A missing payment cycle name reaches the view model as an empty string.
        mViewModel?.setSubscriptionId(mArgs.subscriptionId, mArgs.paymentCycleName ?: "")
        mViewModel?.getDetailData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When leaving for the de-activation screen, the transparent bar and hidden toolbar are
        // left unchanged. Any other exit puts back the gray status bar, dark icons and a visible
        // white toolbar.
        if (!mIsNavToDeActive) {
            val activity = requireActivity()
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
            activity.window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_FAFAFA)
            (activity as SubscribeManageActivity).mBinding.toolbarLayout.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.belveren_sdk_white_FFFFFF
                    )
                )
                visibility = View.VISIBLE
            }
        }

        // The flag is cleared so that a later destruction of the view restores the bars again.
        mIsNavToDeActive = false
    }

    private fun setObserve() {
        mViewModel?.apply {
            goToCancelPageEvent.observeLifeCycle {
                if (!it.isNullOrEmpty()) {
                    // MainScope runs the url conversion and the web view launch in a coroutine on
                    // the main dispatcher.
                    MainScope().launch {
                        val privacyUrl =
                            WebViewUtil.webViewTransferUrl(requireContext(), it)

                        IntentUtil.openWebView(requireContext(), privacyUrl,)
                    }
                } else {
                    // No url to show: continue to the de-activation screen
                    mNavController.navigate(
                        SubscriptionActiveDetailFragmentDirections.actionToSubscriptionDeActive(
                            mArgs.subscriptionId,
                            mArgs.paymentCycleName ?: ""
                        )
                    )
                    // The flag is set after the navigation request so that the onDestroyView
                    // caused by leaving keeps the bar styling.
                    mIsNavToDeActive = true
                }
            }

            customBtnEvent.observeLifeCycle {
                // This starts the web page activity from this fragment, with the record title and
                // a close icon as its left button.
                WebViewWithApiActivity.startActivity(
                    apiNumber = "M0101",
                    title = requireContext()
                        .getString(
                            R.string.text_subscribe_detail_left_buttom_for_ebike_record
                        ),
                    leftBtnIconRes = R.drawable.ic_close,
                    fragment = this@SubscriptionActiveDetailFragment
                )
            }
        }
    }
}
