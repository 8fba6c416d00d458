/*
 * Inflates the log-in page, binds a new model and presenter to it and starts the presenter, which
 * drives the page from then on. The presenter turns the confirm button on and off through
 * lockButton and unlockButton. Back presses go straight to the presenter. The page reads no
 * arguments, so newInstance just builds an empty fragment.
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
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentLoginBinding
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.model.LoginPageModel
import tw.com.belveren.core.register.presenter.LoginPagePresenter

/**
 * The cellphone log-in page. The presenter checks the number as it is typed and unlocks the
 * button once it is valid.
 */
class LoginPageFragment : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentLoginBinding
    private lateinit var mModel: LoginPageModel
    private lateinit var mPresenter: LoginPagePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_login, container, false)
        mModel = LoginPageModel()
        // The host must be a BaseActivity and a LoginRegisterInterface.
        mPresenter = LoginPagePresenter(activity as BaseActivity, mModel, this, activity as LoginRegisterInterface)

        // The layout is bound before init and initUserInfo run, so values those calls set can
        // appear on the page.
        binding.mModel = mModel
        binding.mPresenter = mPresenter

        mPresenter.init()
        mPresenter.initUserInfo()
        return binding.root
    }

    fun lockButton() {
        // While the confirm button is disabled it ignores taps.
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    override fun backEvent() {
        mPresenter.onBack()
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = LoginPageFragment::class.java.name

        fun newInstance(): LoginPageFragment = LoginPageFragment()
    }
}
