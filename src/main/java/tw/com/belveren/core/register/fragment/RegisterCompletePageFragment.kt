/*
 * Shows the registration-complete page with a close button and content drawn under a transparent
 * status bar. onCreate sets shared-axis transitions on the X axis. onCreateView requires the host
 * activity to be both a UserCompetenceInterface and a BaseActivity. It builds and binds the model
 * and presenter, passes them the arguments and calls init, then asks the presenter for a version
 * check. Finally it adjusts the status bar. Because the window belongs to the activity,
 * onDestroyView has to put the status bar colour back. newInstance stores both flow enums in the
 * arguments.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.transition.MaterialSharedAxis
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentRightEventInterface
import tw.com.belveren.core.databinding.LayoutFragmentRegisterCompleteBinding
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.RegisterCompletePageModel
import tw.com.belveren.core.register.presenter.RegisterCompletePagePresenter
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.makeViewRenderBehindStatusBar
import tw.com.belveren.core.util.transparentStatusBarOnlyOnTop
import v1.Beagle

class RegisterCompletePageFragment : BaseFragment(), BaseFragmentRightEventInterface {

    private lateinit var mModel: RegisterCompletePageModel
    private lateinit var mPresenter: RegisterCompletePagePresenter
    private lateinit var binding: LayoutFragmentRegisterCompleteBinding

    val fragmentTagName: String
        get() = FRAGMENT_TAG_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exit moves forward along X and reenter moves backward, so returning to this page plays
        // the reverse of leaving it.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_register_complete,
            container,
            false
        )
        // Throws ClassCastException if the host activity does not implement
        // UserCompetenceInterface; the same object supplies the network process and is also handed
        // to the presenter.
        val userCompetenceInterface: UserCompetenceInterface = activity as UserCompetenceInterface
        mModel = RegisterCompletePageModel()
        mPresenter =
            RegisterCompletePagePresenter(
                activity as BaseActivity,
                mModel,
                userCompetenceInterface.aquireNetworkApiProcess(),
                this,
                userCompetenceInterface
            )
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val view = binding.root

        binding.ivClose.setOnClickListener {
            // Closing goes through the activity's normal back handling rather than finishing it
            // directly.
            requireActivity().onBackPressed()
        }

        // Arguments are given to the presenter before init so init can read the two flow types.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        // The version check is requested only after init has run.
        checkSdkVersion()

        hideStatusBar()
        setOnScrollChangeStatusBarColor()
        return view
    }

    private fun checkSdkVersion() {
        mPresenter.callCheckMemberZeroAppSdkVersion()
    }

    private fun hideStatusBar() {
        // * root block statusbar
        with(requireActivity()) {
            // The colour is set on the activity's window, so it outlives this fragment's view.
            window.statusBarColor = resources.getColor(R.color.belveren_sdk_transparent)
        }
        with(binding.root) { makeViewRenderBehindStatusBar() }
        // Pushes the close button below the status bar: with a 24 px status bar and 16 px top
        // padding, the top padding becomes 40 px. The binding is freshly inflated on every
        // onCreateView, so the addition does not accumulate.
        with(binding.ivClose) {
            setPadding(paddingLeft,
                DeviceDisplayUtil.getStatusBarHeightCompat(requireContext()) + paddingTop,
                paddingRight,
                paddingBottom)
        }
    }

    private fun setOnScrollChangeStatusBarColor() {
        with(binding.scrollView) { transparentStatusBarOnlyOnTop() }
    }

    fun setReg2HtmlText(html: String){
        val nestedScrollView = binding.reg2Text
        // The parsed HTML replaces whatever text reg2Text held.
        nestedScrollView.text = HtmlUtil.fromHtml(html)
    }

    override fun rightEvent() {
        // Finishes the whole host activity; throws NullPointerException if the fragment is no
        // longer attached.
        activity?.finish() ?: throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores a fixed gray status bar because hideStatusBar made the shared window's bar
        // transparent. Without this, the screen shown next would keep the transparent bar.
        requireActivity().window.statusBarColor = resources.getColor(R.color.belveren_sdk_gray_FAFAFA)
    }

    companion object {

        val FRAGMENT_TAG_NAME: String = RegisterCompletePageFragment::class.java.name

        const val FIELD_REGISTER_COMPLETE_TYPE = "field_registerCompleteType"
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"

        fun newInstance(
            registerCompleteType: RegisterCompleteType,
            nextStepFlowType: NextStepFlowType
        ): RegisterCompletePageFragment =
            RegisterCompletePageFragment().apply {
                // Both enums are stored as Serializable values under the two FIELD keys for the
                // presenter to read through setBundle.
                arguments = Bundle().apply {
                    putSerializable(FIELD_REGISTER_COMPLETE_TYPE, registerCompleteType)
                    putSerializable(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
                }
                setScreenTag(Beagle.ScreenTag.S32S, Beagle.ScreenTag.S32E)
            }.also {
                (it.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A93)
            }
    }
}
