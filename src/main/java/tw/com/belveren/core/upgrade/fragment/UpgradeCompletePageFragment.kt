/*
 * Shows the upgrade-complete page. newInstance stores a NextStepFlowType in the arguments.
 * onCreateView inflates the data-bound layout, builds a fresh model and presenter, binds both, and
 * hands the arguments to the presenter before calling init. The host activity must be both a
 * BaseActivity and a UserUpgradeInterface, or the casts throw. rightEvent closes the whole host
 * activity, not just this fragment.
 */
package tw.com.belveren.core.upgrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentRightEventInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentUpgradeCompleteBinding
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.upgrade.UserUpgradeInterface
import tw.com.belveren.core.upgrade.model.UpgradeCompletePageModel
import tw.com.belveren.core.upgrade.presenter.UpgradeCompletePagePresenter

import v1.Beagle

class UpgradeCompletePageFragment : BaseFragment(), BaseFragmentRightEventInterface{

    private lateinit var binding: BelverenSdkFragmentUpgradeCompleteBinding
    private lateinit var mModel: UpgradeCompletePageModel
    private lateinit var mPresenter: UpgradeCompletePagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.belveren_sdk_fragment_upgrade_complete, container, false)
        // The cast holds because this layout generates BelverenSdkFragmentUpgradeCompleteBinding.
        binding = viewDataBinding as BelverenSdkFragmentUpgradeCompleteBinding

        mModel = UpgradeCompletePageModel()
        // The cast throws ClassCastException when the host isn't a BaseActivity; the same object
        // is cast again to UserUpgradeInterface below.
        val activity = activity as BaseActivity
        mPresenter =
            UpgradeCompletePagePresenter(
                activity,
                mModel,
                this,
                activity as UserUpgradeInterface
            )

        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val root = binding.root

        // setBundle must run before init, because init reads the lateinit nextStepFlowType from
        // the model.
        mPresenter.setBundle(arguments)
        mPresenter.init()

        return root
    }

    override fun rightEvent() {
        requireActivity().finish()
    }

    companion object {
        /**
         * The presenter's setBundle reads the flow type back under this same key.
         */
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"

        val FRAGMENT_TAG_NAME = UpgradeCompletePageFragment::class.java!!.name

        fun newInstance(nextStepFlowType: NextStepFlowType): UpgradeCompletePageFragment {
            val fragment = UpgradeCompletePageFragment()
            val bundle = Bundle()
            bundle.putSerializable(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            fragment.arguments = bundle

            fragment.setScreenTag(Beagle.ScreenTag.S26S, Beagle.ScreenTag.S26E)
            return fragment
        }
    }
}
