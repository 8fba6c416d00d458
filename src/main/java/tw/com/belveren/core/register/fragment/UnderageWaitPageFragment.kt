/*
 * Shows the waiting page for a minor whose registration needs consent. It binds a new model and
 * presenter to the layout and starts the presenter. Unlike the other pages it passes no Bundle to
 * the presenter, although newInstance still attaches an empty one.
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentUnderageWaitBinding
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.UnderageWaitPageModel
import tw.com.belveren.core.register.presenter.UnderageWaitPagePresenter

/**
 * A minor's registration waits for the legal representatives' consent.
 */
class UnderageWaitPageFragment : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentUnderageWaitBinding
    private lateinit var mModel: UnderageWaitPageModel
    private lateinit var mPresenter: UnderageWaitPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_underage_wait, container, false)
        mModel = UnderageWaitPageModel()
        // The host must be both a BaseActivity and a UserCompetenceInterface, or these casts throw
        // ClassCastException.
        mPresenter = UnderageWaitPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // init runs after the layout is bound, so values it sets can appear on the page.
        mPresenter.init()
        return binding.root
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = UnderageWaitPageFragment::class.java.name

        fun newInstance(): UnderageWaitPageFragment = UnderageWaitPageFragment().apply { arguments = Bundle() }
    }
}
