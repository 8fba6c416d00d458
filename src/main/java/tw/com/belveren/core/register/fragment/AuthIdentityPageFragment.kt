/*
 * Drives an identity-authentication form. The fragment inflates a data-bound layout, creates an
 * AuthIdentityPageModel and passes it, with the hosting activity and this fragment, to
 * AuthIdentityPagePresenter. The binding exposes both model and presenter to the layout. The
 * presenter gets the fragment arguments and is then initialised. Back handling, touch dispatch,
 * button locking, dialog show and dismiss, and activity results are routed through
 * JniLib1708582744 calls that pass this instance and the call's arguments. Kotlin-side helpers
 * scroll to the name field and reset the text colour of the date and location edits.
 */
package tw.com.belveren.core.register.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.appGuard.andJni.JniLib1708582744
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseDispatchTouchEventInterface
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBinding
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.model.AuthIdentityPageModel
import tw.com.belveren.core.register.model.ConfirmAuthIdentityModel
import tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter
import tw.com.belveren.core.ui.UIUtil
import v1.Beagle

class AuthIdentityPageFragment : BaseFragment(), BaseDispatchTouchEventInterface,
    BaseFragmentBackInterface {

    /**
     * Assigned only in onCreateView. The scroll and colour helpers below read it, so calling them
     * before the view is created throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: BelverenSdkFragmentAuthIdentityBinding

    private lateinit var mModel: AuthIdentityPageModel

    private lateinit var mPresenter: AuthIdentityPagePresenter

    private var mConfirmDialogFragment: ConfirmAuthIdentityDialogFragment? = null

    companion object {
        /**
         * newInstance stores the AuthAutofillInfo in the arguments bundle under this key. The
         * presenter receives that whole bundle through setBundle.
         */
        const val FIELD_AUTH_AUTOFILL_INFO: String = "field_auth_autofill_info"

        val FRAGMENT_TAG_NAME: String = AuthIdentityPageFragment::class.java.name

        fun newInstance(authAutofillInfo: AuthAutofillInfo): AuthIdentityPageFragment {
            val fragment = AuthIdentityPageFragment()
            val bundle = Bundle()
            // The cast requires AuthAutofillInfo to implement Serializable. Otherwise it throws
            // ClassCastException as soon as the fragment is built.
            bundle.putSerializable(FIELD_AUTH_AUTOFILL_INFO, authAutofillInfo as Serializable)
            fragment.arguments = bundle
            // Both screen tags are set on the new instance before it is returned, so they are
            // present before the fragment is ever attached.
            fragment.setScreenTag(Beagle.ScreenTag.S24S, Beagle.ScreenTag.S24E)
            (fragment.activity as? BaseActivity)?.apply {
                setBackTag(Beagle.ActionTag.A71)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself. Attaching it here as well would add it twice.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_auth_identity,
            container,
            false
        )
        mModel = AuthIdentityPageModel()
        // Both casts throw ClassCastException unless the host activity extends BaseActivity and
        // also implements UserCompetenceInterface.
        mPresenter = AuthIdentityPagePresenter(activity as BaseActivity, mModel, this,
            activity as UserCompetenceInterface
        )

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        val view: View = binding.root

        // initView runs before the presenter is given its bundle and initialised, so the views are
        // prepared before the presenter starts working with them.
        initView()

        // setBundle must come before init so that init can see the arguments. The bundle is null
        // if the fragment was not created through newInstance.
        mPresenter.setBundle(arguments)
        mPresenter.init()

        return view
    }

    fun getFragmentTagName(): String {
        return FRAGMENT_TAG_NAME
    }

    override fun backEvent() {
        JniLib1708582744.cV(this, 4062)
    }

    fun dismissConfirmDialogFragment() {
        JniLib1708582744.cV(this, 4063)
    }

    override fun dispatchTouchEvent(ev: MotionEvent, view: View, activity: Activity) {
        JniLib1708582744.cV(this, ev, view, activity, 4064)
    }

    var issueTypeRadioGroupId: Int
        get() {
            return JniLib1708582744.cI(this, 4065)
        }
        set(id) {
            JniLib1708582744.cV(this, id, 4073)
        }

    fun identityNumberKeyboardInputType(s: Editable) {
        JniLib1708582744.cV(this, s, 4066)
    }

    fun initView() {
        JniLib1708582744.cV(this, 4067)
    }

    fun lockButton() {
        JniLib1708582744.cV(this, 4068)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        JniLib1708582744.cV(this, requestCode, resultCode, data, 4069)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        JniLib1708582744.cV(this, savedInstanceState, 4070)
    }

    fun popBackStack() {
        JniLib1708582744.cV(this, 4071)
    }

    fun scrollCName() {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed during the 100 ms delay.
        lifecycleScope.launch(Dispatchers.Main) {
            // Let the layout settle before scrolling to the name field
            delay(100)
            // Scrolls scrollView1 until cnameText comes into view.
            UIUtil.autoVerticalScroll(
                binding.scrollView1,
                binding.cnameText,
                0
            )
        }
    }

    fun showConfirmDialogFragment(confirmModel: ConfirmAuthIdentityModel) {
        JniLib1708582744.cV(this, confirmModel, 4074)
    }

    fun unlockButton() {
        JniLib1708582744.cV(this, 4075)
    }

    /**
     * Each of the three colour helpers sets one field to the same fixed black colour resource.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun birthDayEditTextColor() {
        binding.birthDayEdit.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.belveren_sdk_black_000000
            )
        )
    }

    fun issueDateEditTextColor() {
        binding.issueDateEdit.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.belveren_sdk_black_000000
            )
        )
    }

    fun issueLocEditTextColor() {
        binding.issueLocEdit.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.belveren_sdk_black_000000
            )
        )
    }
}
