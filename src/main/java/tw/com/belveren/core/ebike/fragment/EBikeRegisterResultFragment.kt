/*
 * Shows the outcome of an eBike member registration, reading the registration response from
 * navigation arguments and binding the page's view model to the layout. The response decides the
 * buttons. When its bas value is non-empty and iconicKey is empty, the home button appears and the
 * action button offers paying with eBike. Otherwise the home button is hidden and the action reads
 * as start using. Button taps reach the view model, whose events this fragment observes to open
 * the main tab activity or, given an item ID, to open subscription and finish this activity.
 */
package tw.com.belveren.core.ebike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.util.navArgs

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentEbikeRegisterResultBinding
import tw.com.belveren.core.ebike.viewmodel.EBikeRegisterResultViewModel
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.ui.model.ToolbarLayoutModel

class EBikeRegisterResultFragment : BaseMVVMFragment<EBikeRegisterResultViewModel>() {

    private var mBinding: FragmentEbikeRegisterResultBinding? = null

    private val mArgs: EBikeRegisterResultFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater, not the passed inflater, and not
        // attached to the container.
        mBinding = FragmentEbikeRegisterResultBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel
    ) {
        baseActivityViewModel.setToolBarStyle(toolbarLayoutModel, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        setObserve()
    }

    private fun initView() {
        mBinding?.apply {
            val registerMemberResponse = mArgs.registerMemberResponse
            // this layout binds the page's view model (the registration succeeded), not the answer
            this.viewModel = mViewModel
            // Example: a non-empty bas with an empty iconicKey shows home and the pay-with-eBike
            // label, while the same bas with a non-empty iconicKey hides home and shows
            // start-to-use.
            val isBAS = registerMemberResponse.bas.isNotEmpty()
            btnHome.isVisible = isBAS && registerMemberResponse.iconicKey.isEmpty()
            btnAction.text =
                (if (isBAS && registerMemberResponse.iconicKey.isEmpty()) R.string.belveren_sdk_subscribe_pay_with_eBike else R.string.belveren_sdk_start_to_use).let { this@EBikeRegisterResultFragment.getString(it) }

            // Applies the viewModel binding at once, so the layout holds it before observers are
            // set up.
            executePendingBindings()

        }
    }

    private fun setObserve() {

        mViewModel?.apply {

            // Each emission starts the main tab activity; the fragment itself, not
            // viewLifecycleOwner, is the observer owner.
            mainActivityTabbarToHome.observe(this@EBikeRegisterResultFragment) {
                MainTabbarActivity.onStartActivity(requireActivity(), true)
            }

            navigateToSubscribe.observe(this@EBikeRegisterResultFragment) { itemID: String? ->
                itemID?.let {
                    SubscribeActivity.onStartActivity(requireActivity(), it)
                    // Finishing removes this activity from the back stack, and the slide animation
                    // replaces the default transition.
                    requireActivity().apply {
                        finish()
                        overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    }
                }
            }
        }
    }
}
