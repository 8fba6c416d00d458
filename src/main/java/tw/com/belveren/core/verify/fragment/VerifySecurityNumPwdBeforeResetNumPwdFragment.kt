/*
 * Shows a screen where the user enters a numeric security password and an identity number before
 * going on to reset that password. The host activity must implement Listener. onAttach takes the
 * host as the listener and builds the model and the presenter, and onCreateView then binds both
 * into the layout, so attach has to run before the view is created. Keypad presses and
 * identity-number edits ask presenter.checkAllFields() whether to enable the confirm button. The
 * presenter calls back through the ViewI methods to read or clear the password, open the
 * forgot-password activity, or report success to the host.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.lanrifen.keyboard.BtnOnClickListener
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.verify.ForgetSecurityPasswordActivity
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdBeforeResetNumPwdModel
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdBeforeResetNumPwdPresenter
import v1.Beagle

class VerifySecurityNumPwdBeforeResetNumPwdFragment : BaseFragment(), VerifySecurityNumPwdBeforeResetNumPwdPresenter.ViewI {

    /**
     * Request code passed with the forgot-password activity start, identifying its result in
     * onActivityResult.
     */
    private val REQ_CODE_FORGET_PWD = 1

    private lateinit var model : VerifySecurityNumPwdBeforeResetNumPwdModel
    private lateinit var presenter: VerifySecurityNumPwdBeforeResetNumPwdPresenter
    private lateinit var binding : BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding
    private lateinit var listener : Listener

    companion object {
        fun newInstance(): VerifySecurityNumPwdBeforeResetNumPwdFragment {
            val fragment = VerifySecurityNumPwdBeforeResetNumPwdFragment()

            // Fragment Arguments

            val args = Bundle()
            fragment.arguments = args
            // Screen tags are set on the instance before it is attached to any activity.
            fragment.setScreenTag(Beagle.ScreenTag.S11S, Beagle.ScreenTag.S11E)

            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A41)

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Listener DI

        try {
            // If the host does not implement Listener, the cast throws, and the exception is only
            // logged here.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        // Turns a failed cast into an immediate exception naming this class, so a wrong host fails
        // at attach time rather than at the first listener call.
        if (!::listener.isInitialized) throw NullPointerException(javaClass.name + " listener is null.")

        model = VerifySecurityNumPwdBeforeResetNumPwdModel()

        // The network process comes from the listener, so this must stay after the listener
        // assignment above.
        presenter = VerifySecurityNumPwdBeforeResetNumPwdPresenter(
            context,
            model,
            this,
            PrefsDataSourceFactory.getPrefsDataSource(context),
            listener.aquireNetworkApiProcess(),
            RegExpGod(context)
        )
    }

    //other override


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd, container, false)

        // Model DI
        binding.model = model

        // Presenter DI
        binding.presenter = presenter

        initUIComponents()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets an empty page title on each resume.
        listener.getAppBarUpdater().setPageTitle("",true)

        focusOnFieldNumPwd()

        // findFocus returns whichever descendant of the keypad layout holds focus after the call
        // above, and the soft keyboard is shown for it.
        val view = binding.nkplSecurityPwd.findFocus()
        KeyboardUtil.showSoftKeyboard(view)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // UI

    private fun initUIComponents() {

        // NumKeyboard

        binding.nkplSecurityPwd.setBtnOnClickListener(object : BtnOnClickListener() {
            override fun onClick(numberString: String) {
                // Every keypad press re-checks all fields, so the button tracks the password
                // length and the identity number together.
                binding.tvConfirm.setEnabled(presenter.checkAllFields())
            }
        })

        // Tapping the password area throws away the digits entered so far and refocuses it, so
        // entry restarts from empty.
        binding.nkplSecurityPwd.setLayoutOnClickListener { v ->
            binding.nkplSecurityPwd.clearPassword()
            binding.nkplSecurityPwd.passwordLayoutFocus()
        }

        // EditText

        UIUtil.autoCapitalize(binding.etIdentityNumber, 10)
        binding.etIdentityNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including deletions, so clearing the field disables confirm
                // again if the presenter's check fails.
                binding.tvConfirm.setEnabled(presenter.checkAllFields())
                // Reset the input type once the field has been cleared
                if (s.toString().length == 0) {
                    binding.etIdentityNumber.setInputType(544912)
                }
            }

        })

    }

    // inner Util

    // Focuses the numeric password field

    private fun focusOnFieldNumPwd() {
        binding.nkplSecurityPwd.passwordLayoutFocus()
    }


    // VerifySecurityNumPwdBeforeResetNumPwdPresenter.ViewI
    override fun toForgetSecurityNumPwd(){
        // The forgot-password activity is started for a result under REQ_CODE_FORGET_PWD, with
        // this fragment as the caller.
        ForgetSecurityPasswordActivity.startActivityForResult(this, REQ_CODE_FORGET_PWD)
    }
    override fun onVerifySecurityNumPwdOk(){
        // Hands success straight to the host activity, which decides what happens next.
        listener.onVerifySecurityNumPwdOk()
    }


    /**
     * The presenter reads the password from the keypad view on demand rather than from the model.
     */
    override fun getNumPassword(): String {
        return binding.nkplSecurityPwd.getPassword()
    }

    /**
     * Same reset as tapping the password layout, so after a failed check the user re-enters from
     * an empty, focused field.
     */
    override fun clearPassword() {
        binding.nkplSecurityPwd.clearPassword()
        binding.nkplSecurityPwd.passwordLayoutFocus()
    }

    // Listener To Activity

    interface Listener : BaseFragmentListener {
        /**
         * Implemented by the host activity, which receives the success signal once the presenter
         * accepts the password.
         */
        fun onVerifySecurityNumPwdOk()
    }

}
