/*
 * Shows a failure page built from three arguments: a register completion type, a next-step flow
 * type and an optional remark. The fragment only inflates the bound layout and wires a model and
 * presenter. The presenter receives the arguments Bundle and gets the host activity both as a
 * BaseActivity and as a UserCompetenceInterface, so the host must be both.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentForeignerFailBinding
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.ForeignerFailPageModel
import tw.com.belveren.core.register.presenter.ForeignerFailPagePresenter

class ForeignerFailPageFragment : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentForeignerFailBinding
    private lateinit var mModel: ForeignerFailPageModel
    private lateinit var mPresenter: ForeignerFailPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = ForeignerFailPageFragment::class.java.name
        const val FIELD_REGISTER_COMPLETE_TYPE = "field_registerCompleteType"
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"
        const val FIELD_REMARK = "field_remark"

        /**
         * The two types are stored as Serializable and the remark may be null; they are stored
         * under the FIELD_ keys above, in the Bundle that onCreateView passes to the presenter's
         * setBundle.
         */
        fun newInstance(registerCompleteType: RegisterCompleteType, nextStepFlowType: NextStepFlowType, remark: String?): ForeignerFailPageFragment {
            val fragment = ForeignerFailPageFragment()
            val args = Bundle()
            args.putSerializable(FIELD_REGISTER_COMPLETE_TYPE, registerCompleteType)
            args.putSerializable(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            args.putString(FIELD_REMARK, remark)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_foreigner_fail,
            container,
            false
        )
        mModel = ForeignerFailPageModel()
        // Either cast throws if the host activity lacks that type, so this page can only open in
        // an activity that is both.
        mPresenter = ForeignerFailPagePresenter(
            activity as BaseActivity,
            mModel,
            this,
            activity as UserCompetenceInterface
        )
        // The binding gets the model and presenter before setBundle and init run.
        binding.setMModel(mModel)
        binding.setMPresenter(mPresenter)

        val view = binding.root

        // setBundle runs before init, and requireArguments throws if the fragment has no
        // arguments, as happens when it is created without newInstance.
        mPresenter.setBundle(requireArguments())
        mPresenter.init()

        return view
    }
}
