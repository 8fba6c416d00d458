/*
 * Builds the data-bound view for a waiting page. It inflates the layout, creates a fresh model and
 * a presenter tied to the host activity, gives both to the binding, and then starts the presenter.
 * Each onCreateView call replaces the model and the presenter, so their state does not survive a
 * recreation of the view.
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentForeignerWaitBinding
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.ForeignerWaitPageModel
import tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter

class ForeignerWaitPageFragment : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentForeignerWaitBinding
    private lateinit var mModel: ForeignerWaitPageModel
    private lateinit var mPresenter: ForeignerWaitPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_foreigner_wait, container, false)

        mModel = ForeignerWaitPageModel()
        // The host activity is cast twice, so it must be both a BaseActivity and a
        // UserCompetenceInterface. If it is neither, or if activity is null because the fragment
        // is detached, the cast throws.
        mPresenter = ForeignerWaitPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        // Runs only after both binding variables are set, so the layout already holds this model
        // and presenter.
        mPresenter.init()

        return binding.root
    }


    companion object {
        val FRAGMENT_TAG_NAME: String = ForeignerWaitPageFragment::class.java.name
        fun newInstance(): ForeignerWaitPageFragment {
            // Unlike the introduction pages, this sets arguments to a Bundle with no keys rather
            // than leaving it null.
            return ForeignerWaitPageFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
