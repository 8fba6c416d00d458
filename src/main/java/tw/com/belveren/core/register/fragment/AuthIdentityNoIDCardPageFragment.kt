/*
 * Builds the identity page's view and binds it to a new model and presenter. It then hands the
 * argument Bundle to the presenter before starting it. From then on the presenter drives the page
 * through the public helpers here: it locks or unlocks the confirm button, pops the page, scrolls
 * to the name field and resets the birthday text colour. Back presses and touch events from the
 * host go straight to the presenter.
 */
package tw.com.belveren.core.register.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import java.io.Serializable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseDispatchTouchEventInterface
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityNoIdcardBinding
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel
import tw.com.belveren.core.register.presenter.AuthIdentityNoIDCardPagePresenter
import tw.com.belveren.core.ui.UIUtil

/**
 * Identity page of a child without an ID card: ID number, name, birthday, e-mail and question.
 */
class AuthIdentityNoIDCardPageFragment : BaseFragment(), BaseDispatchTouchEventInterface,
    BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentAuthIdentityNoIdcardBinding
    private lateinit var mModel: AuthIdentityNoIDCardPageModel
    private lateinit var mPresenter: AuthIdentityNoIDCardPagePresenter

    companion object {
        const val FIELD_AUTH_AUTOFILL_INFO: String = "field_auth_autofill_info"
        /**
         * Fully qualified class name, the same for every instance of this fragment.
         */
        val FRAGMENT_TAG_NAME: String = AuthIdentityNoIDCardPageFragment::class.java.name

        fun newInstance(authAutofillInfo: AuthAutofillInfo): AuthIdentityNoIDCardPageFragment =
            AuthIdentityNoIDCardPageFragment().apply {
                // The cast throws ClassCastException unless the info object is Serializable. The
                // presenter later receives this Bundle through setBundle.
                arguments = Bundle().apply { putSerializable(FIELD_AUTH_AUTOFILL_INFO, authAutofillInfo as Serializable) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_auth_identity_no_idcard, container, false)
        mModel = AuthIdentityNoIDCardPageModel()
        // The host activity must be both a BaseActivity and a UserCompetenceInterface, or these
        // casts throw ClassCastException.
        mPresenter = AuthIdentityNoIDCardPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        // Model and presenter are bound to the layout before init runs, so values that init sets
        // can reach the layout's expressions.
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // setBundle comes before init, so init can already use the autofill info.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    fun getFragmentTagName(): String = FRAGMENT_TAG_NAME

    override fun backEvent() {
        mPresenter.onBack()
    }

    override fun dispatchTouchEvent(ev: MotionEvent, view: View, activity: Activity) {
        // The host forwards its touch events here, and the presenter decides what they do.
        mPresenter.dispatchTouchEvent(ev, view, activity)
    }

    fun lockButton() {
        // Called by the presenter; while the confirm button is disabled it ignores taps.
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    fun scrollCName() {
        // lifecycleScope cancels the pending scroll if the fragment is destroyed during the 100 ms
        // wait.
        lifecycleScope.launch {
            // Let the layout settle before scrolling to the name field
            delay(100)
            UIUtil.autoVerticalScroll(binding.scrollView1, binding.cnameText, 0)
        }
    }

    fun birthDayEditTextColor() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        binding.birthDayEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.belveren_sdk_black_000000))
    }
}
