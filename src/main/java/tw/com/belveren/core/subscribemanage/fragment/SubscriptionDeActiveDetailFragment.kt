/*
 * Fragment that inflates its data-bound layout and, while its view exists, gives the host activity
 * a transparent status bar with light icons, draws content behind it, pads the title below it and
 * hides the activity's toolbar. onDestroyView undoes this with fixed values: dark icons, a light
 * gray status bar and a white, visible toolbar. The host must be a SubscribeManageActivity, since
 * both paths cast to it. After the view is created, initView and setObserve run, both with empty
 * bodies.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.util.navArgs
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentSubscriptionDeActiveDetailBinding
import tw.com.belveren.core.subscribemanage.SubscribeManageActivity
import tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.makeViewRenderBehindStatusBar

class SubscriptionDeActiveDetailFragment :
    BaseMVVMFragment<SubscriptionActiveViewModel>() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSubscriptionDeActiveDetailBinding
    private val mNavController: NavController by lazy { findNavController() }
    private val mArgs by navArgs<SubscriptionDeActiveDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_de_active_detail,
            container,
            false
        )
        // Must follow inflation, since hideStatusBar pads mBinding.layTitle.
        hideStatusBar()
        return mBinding.root
    }

    private fun hideStatusBar() {
        requireActivity().run {
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = false
            window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.belveren_sdk_transparent)
        }
        mBinding.root.makeViewRenderBehindStatusBar()
        (requireActivity() as SubscribeManageActivity).run {
            // Inside run, mBinding resolves to the activity's binding, so the host toolbar is
            // hidden; a different host activity makes the cast throw ClassCastException.
            mBinding.toolbarLayout.visibility = View.GONE
        }
        // Adds the status bar height to the title's top padding, e.g. 16px plus a 24px bar gives
        // 40px, so the title clears the bar.
        mBinding.layTitle.run {
            setPadding(
                paddingLeft,
                paddingTop + DeviceDisplayUtil.getStatusBarHeightCompat(requireContext()),
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setObserve()
    }

    private fun initView() {
    }

    private fun setObserve() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().run {
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = true
            // Fixed colours are set rather than the ones in place before hideStatusBar.
            window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.belveren_sdk_gray_FAFAFA)
            (requireActivity() as SubscribeManageActivity).mBinding.toolbarLayout
                .run {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.belveren_sdk_white_FFFFFF
                        )
                    )
                    visibility = View.VISIBLE
                }
        }
    }
}
