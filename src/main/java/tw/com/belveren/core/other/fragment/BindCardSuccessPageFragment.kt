/*
 * Shows the bind-card success page. Each view creation inflates a data-bound layout, builds a new
 * model and presenter, binds both into the layout, hands over the fragment arguments, and then
 * calls init. Back presses are sent to the presenter's onDetermine.
 */
package tw.com.belveren.core.other.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindCardSuccessBinding
import tw.com.belveren.core.other.BindCardResultInterface
import tw.com.belveren.core.other.model.BindCardSuccessPageModel
import tw.com.belveren.core.other.presenter.BindCardSuccessPagePresenter

class BindCardSuccessPageFragment () : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding : BelverenSdkFragmentBindCardSuccessBinding
    private lateinit var mPresenter : BindCardSuccessPagePresenter
    private lateinit var mModel: BindCardSuccessPageModel

    companion object {
        val FRAGMENT_TAG_NAME = BindCardSuccessPageFragment::class.java.name

        /**
         * The page takes no input. An empty Bundle is still set, so the arguments passed to
         * setBundle are not null.
         */
        fun newInstance() = BindCardSuccessPageFragment().apply {
            val fragmentArgs = Bundle()
            arguments = fragmentArgs
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_bind_card_success, container, false)
        mModel = BindCardSuccessPageModel()
        // The presenter receives the host activity both as BaseActivity and as
        // BindCardResultInterface. A host that lacks either type makes this line throw
        // ClassCastException.
        mPresenter = BindCardSuccessPagePresenter((activity as BaseActivity),mModel, this, (activity as BindCardResultInterface))
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val rootView = binding.root
        // The Bundle is supplied before init, so init sees it already set.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return rootView
    }

    /**
     * Back presses run the presenter's onDetermine instead of the default back handling.
     */
    override fun backEvent() {
        mPresenter.onDetermine()
    }



}
