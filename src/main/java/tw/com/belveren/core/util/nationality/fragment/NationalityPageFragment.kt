/*
 * Builds the nationality page: it inflates the layout, creates the page model and presenter, and
 * binds both to the views. The presenter's initView must run before the recycler view takes
 * mModel.mAdapter, since that adapter is created there. init runs last, so the list it fills
 * already has an adapter attached.
 */
package tw.com.belveren.core.util.nationality.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentNationalityBinding
import tw.com.belveren.core.util.nationality.NationalityInterface
import tw.com.belveren.core.util.nationality.model.NationalityPageModel
import tw.com.belveren.core.util.nationality.presenter.NationalityPagePresenter

/**
 * The nationality list with its search field (NationalityActivity's page).
 */
class NationalityPageFragment : BaseFragment() {

    companion object {
        /**
         * The class name, used as the tag under which the host can find this fragment in its
         * fragment manager.
         */
        val FRAGMENT_TAG_NAME: String = NationalityPageFragment::class.java.name

        fun newInstance() = NationalityPageFragment()
    }

    /**
     * These three are set in onCreateView; reading them earlier throws, because they are lateinit.
     */
    private lateinit var binding: BelverenSdkFragmentNationalityBinding
    private lateinit var mModel: NationalityPageModel
    private lateinit var mPresenter: NationalityPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_nationality, container, false)
        mModel = NationalityPageModel()
        // The host activity must be a BaseActivity and a NationalityInterface.
        mPresenter = NationalityPagePresenter(activity as BaseActivity, mModel, this, activity as NationalityInterface)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // initView creates the adapter and has the host load the list; init then shows it.
        mPresenter.initView()
        binding.nationalityRecyclerview.adapter = mModel.mAdapter
        mPresenter.init()
        return binding.root
    }
}
