/*
 * Shows the bind-card failure page. Each view creation inflates a data-bound layout and builds a
 * fresh model and presenter for it. The failure message arrives through the fragment arguments,
 * and the whole arguments Bundle is handed to the presenter. Back presses go to the presenter's
 * onDetermine.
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindCardFailBinding
import tw.com.belveren.core.other.BindCardResultInterface
import tw.com.belveren.core.other.model.BindCardFailPageModel
import tw.com.belveren.core.other.presenter.BindCardFailPagePresenter

class BindCardFailPageFragment() : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentBindCardFailBinding
    private lateinit var mPresenter: BindCardFailPagePresenter
    private lateinit var mModel: BindCardFailPageModel

    companion object {

        /**
         * Bundle key under which newInstance stores the failure message.
         */
        const val FIELD_MESSAGE = "field_message"
        val FRAGMENT_TAG_NAME = BindCardFailPageFragment::class.java.name

        /**
         * Create the page through this factory. Android restores a fragment's arguments when it
         * re-creates the fragment, but it does not restore state passed through the constructor,
         * so the message survives re-creation.
         */
        fun newInstance(message: String) = BindCardFailPageFragment().apply {
            val fragmentArgs = Bundle()
            fragmentArgs.apply {
                this.putString(FIELD_MESSAGE, message)
            }
            arguments = fragmentArgs
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_bind_card_fail, container, false)
        mModel = BindCardFailPageModel()
        // The host activity is cast to both BaseActivity and BindCardResultInterface, so it must
        // implement both types. Otherwise view creation throws ClassCastException.
        mPresenter = BindCardFailPagePresenter((activity as BaseActivity), mModel,this,(activity as BindCardResultInterface))
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val rootView = binding.root
        // The arguments are handed over before init, so the Bundle is already set on the presenter
        // when init runs.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return rootView
    }

    /**
     * Hardware back does not simply pop the fragment. It runs the same presenter action,
     * onDetermine.
     */
    override fun backEvent() {
        mPresenter.onDetermine()
    }


}
