/*
 * Shows the page for a minor's refused registration. newInstance packs the completion type, the
 * next flow type and the remark into the arguments. onCreateView binds a new model and presenter,
 * hands the Bundle to the presenter and starts it, and the presenter fills the model. This page
 * has no back-press handler of its own.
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentUnderageFailBinding
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.UnderageFailPageModel
import tw.com.belveren.core.register.presenter.UnderageFailPagePresenter

/**
 * A minor's registration was refused; the remark says why.
 */
class UnderageFailPageFragment : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentUnderageFailBinding
    private lateinit var mModel: UnderageFailPageModel
    private lateinit var mPresenter: UnderageFailPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_underage_fail, container, false)
        mModel = UnderageFailPageModel()
        // The host must be both a BaseActivity and a UserCompetenceInterface, or these casts throw
        // ClassCastException.
        mPresenter = UnderageFailPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // setBundle comes before init, so init can read all three values.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = UnderageFailPageFragment::class.java.name
        const val FIELD_REGISTER_COMPLETE_TYPE = "field_registerCompleteType"
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"
        const val FIELD_REMARK = "field_remark"

        fun newInstance(registerCompleteType: RegisterCompleteType, nextStepFlowType: NextStepFlowType, remark: String?): UnderageFailPageFragment =
            UnderageFailPageFragment().apply {
                arguments = Bundle().apply {
                    // Both enum values can be stored with putSerializable because Kotlin enums are
                    // Serializable.
                    putSerializable(FIELD_REGISTER_COMPLETE_TYPE, registerCompleteType)
                    putSerializable(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
                    // A null remark is stored as null under FIELD_REMARK.
                    putString(FIELD_REMARK, remark)
                }
            }
    }
}
