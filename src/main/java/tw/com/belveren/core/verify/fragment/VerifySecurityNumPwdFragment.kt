/*
 * Runs a screen where the user enters a numeric security password on a custom keypad, for one of
 * several verification flows picked by a VerifySecurityNumPwdType argument. newInstance packs the
 * flow type and back action into the arguments, and onAttach reads them back to build the model
 * and presenter, including whether this is the identity-verification variant. That flag decides
 * which of two layouts is inflated, and every later view method branches on it. Keypad input goes
 * to the presenter, which calls back through the ViewI methods to report success or error to the
 * host, clear the field, or hand off to the pattern, biometric or forgot-password screens.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import tw.com.lanrifen.keyboard.BtnOnClickListener
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityNumPwdBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.verify.ForgetSecurityPasswordActivity
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityNumPwdType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter
import v1.Beagle

class VerifySecurityNumPwdFragment : BaseFragment(), VerifySecurityNumPwdPresenter.ViewI {

    companion object {
        const val FIELD_VERIFY_TYPE = "FIELD_VERIFY_TYPE"
        const val FIELD_BACK_ACTION = "FIELD_BACK_ACTION"

        /**
         * Stores both values as Serializable under the keys that onAttach reads back, so a
         * fragment built without this factory fails in onAttach at requireArguments().
         */
        fun newInstance(verifyType: VerifySecurityNumPwdType, backAction: VerifySecurityBackAction): VerifySecurityNumPwdFragment {
            return VerifySecurityNumPwdFragment().also { it ->
                it.arguments = Bundle().apply {
                    putSerializable(FIELD_VERIFY_TYPE, verifyType)
                    putSerializable(FIELD_BACK_ACTION, backAction)
                }
                it.setScreenTag(Beagle.ScreenTag.S21S, Beagle.ScreenTag.S21E)
                (it.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A64)
            }
        }
    }

    /**
     * The host context must implement this, because onAttach casts the context to it; the app bar
     * updater and network API process used below are also reached through this listener.
     */
    interface Listener : BaseFragmentListener {
        fun onVerifySecurityNumPwdOk(data: Intent? = null)
        fun onVerifyError(data: Intent? = null)
    }

    /**
     * Only one of these two bindings is ever inflated, chosen by mIsVerifyIdentity; touching the
     * other throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BelverenSdkFragmentVerifySecurityNumPwdBinding // 一般
    private lateinit var mVerifyIdentityBinding: BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding // 身分驗證
    private var mIsVerifyIdentity: Boolean = false

    private lateinit var model: VerifySecurityNumPwdModel
    private lateinit var presenter: VerifySecurityNumPwdPresenter
    private lateinit var listener: Listener

    /**
     * If the context is not a Listener, the cast failure is logged and the isInitialized check
     * then throws, so a wrong host still fails at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::listener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }

        val verifyType = requireArguments().getSerializable(FIELD_VERIFY_TYPE) as VerifySecurityNumPwdType
        val backAction = requireArguments().getSerializable(FIELD_BACK_ACTION) as VerifySecurityBackAction
        model = VerifySecurityNumPwdModel()
        presenter = VerifySecurityNumPwdPresenter(model, this, verifyType, backAction,
            PrefsDataSourceFactory.getPrefsDataSource(context), listener.aquireNetworkApiProcess(), lifecycleScope)
        // Set here, before onCreateView, because inflateBinding, setBinding and every later branch
        // depend on it.
        mIsVerifyIdentity = verifyType == VerifySecurityNumPwdType.VerifyIdentity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    /**
     * The order matters: the binding must exist before setBinding and initUIComponents use it, and
     * loadUserInfo runs before setupUI reads getEPaymentAccount.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        inflateBinding(inflater, container)

        setBinding()
        initUIComponents()

        // 初始化畫面
        presenter.loadUserInfo()
        val verifyType = presenter.verifyType
        initAppBar(verifyType, presenter.backAction)
        setupUI(presenter.verifyType)
        return bindingRoot()
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        if (mIsVerifyIdentity) {
            mVerifyIdentityBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd, container, false
            )
        } else {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.belveren_sdk_fragment_verify_security_num_pwd, container, false
            )
        }
    }

    private fun setBinding() {
        if (mIsVerifyIdentity) {
            mVerifyIdentityBinding.model = model
            mVerifyIdentityBinding.presenter = presenter
        } else {
            binding.model = model
            binding.presenter = presenter
        }
    }

    private fun bindingRoot(): View {
        if (mIsVerifyIdentity) {
            return mVerifyIdentityBinding.root
        } else {
            return binding.root
        }
    }

    /**
     * Both branches set the same soft-input mode and differ only in which binding's password
     * layout is asked for its focused child, which is then logged and given the soft keyboard.
     */
    override fun onResume() {
        super.onResume()
        listener.getAppBarUpdater().setVisible(true)
        focusOnFieldNumPwd()
        val vPassword = if (mIsVerifyIdentity) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            mVerifyIdentityBinding.nkplSecurityPwd.findFocus()
        } else {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            binding.nkplSecurityPwd.findFocus()
        }
        logger.log("findFocus View= $vPassword")
        KeyboardUtil.showSoftKeyboard(vPassword)
    }

    /**
     * Hides the keyboard only when a focused view is found inside the password layout; otherwise
     * only the window mode is set.
     */
    override fun onStop() {
        super.onStop()
        if (mIsVerifyIdentity) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            mVerifyIdentityBinding.nkplSecurityPwd.findFocus()?.apply {
                KeyboardUtil.hideSoftKeyboard(this)
            }
        } else {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            binding.nkplSecurityPwd.findFocus()?.apply {
                KeyboardUtil.hideSoftKeyboard(this)
            }
        }
    }

    /**
     * One listener is shared by the keypad of whichever layout is inflated, and every key press
     * hands the presenter the numberString it receives.
     */
    private fun initUIComponents() {
        val btnOnClickListener = object : BtnOnClickListener() {
            override fun onClick(numberString: String) {
                presenter.onFieldNumPwdTextChanged(numberString)
            }
        }
        if (mIsVerifyIdentity) {
            mVerifyIdentityBinding.nkplSecurityPwd.setBtnOnClickListener(btnOnClickListener)
            // Tapping the field wipes whatever was typed and refocuses it, so partial input is
            // discarded rather than edited.
            mVerifyIdentityBinding.nkplSecurityPwd.setLayoutOnClickListener(View.OnClickListener {
                // PasswordEditText layout 觸碰事件固定給予焦點
                mVerifyIdentityBinding.nkplSecurityPwd.clearPassword()
                mVerifyIdentityBinding.nkplSecurityPwd.passwordLayoutFocus()
            })
        } else {
            binding.nkplSecurityPwd.setBtnOnClickListener(btnOnClickListener)
            binding.nkplSecurityPwd.setLayoutOnClickListener(View.OnClickListener {
                // PasswordEditText layout 觸碰事件固定給予焦點
                binding.nkplSecurityPwd.clearPassword()
                binding.nkplSecurityPwd.passwordLayoutFocus()
            })
        }
    }

    /**
     * Picks the app bar style per flow. For example, Strengthen with a backAction whose isShowBack
     * is false shows the logo title with no back button, while VerifyIdentity always shows the
     * page title with a close icon, whatever backAction says.
     */
    private fun initAppBar(verifyType: VerifySecurityNumPwdType, backAction: VerifySecurityBackAction) {
        when (verifyType) {
            VerifySecurityNumPwdType.CommonLaunch,
            VerifySecurityNumPwdType.Mature,
            VerifySecurityNumPwdType.Common,
            VerifySecurityNumPwdType.SetSecurity -> {
                listener.getAppBarUpdater().setPageTitle(
                    getString(R.string.belveren_sdk_verify_security_num_pwd_title),
                    backAction.isShowBack
                )
            }
            VerifySecurityNumPwdType.ChangeDevice,
            VerifySecurityNumPwdType.Strengthen,
            VerifySecurityNumPwdType.ChangeSessionId -> {
                listener.getAppBarUpdater()
                    .setLogoTitle(true, backAction.isShowBack)
            }
            VerifySecurityNumPwdType.VerifyIdentity -> {
                listener.getAppBarUpdater()
                    .setPageTitle(getString(R.string.belveren_sdk_verify_security_num_pwd_title), R.drawable.ic_close)
            }
        }
    }

    /**
     * Decides which alternative unlock entries the model exposes: CommonLaunch, Common and
     * ChangeSessionId let the presenter offer both pattern and biometric; Mature and SetSecurity
     * hide both; ChangeDevice and Strengthen may offer only the pattern; and VerifyIdentity may
     * offer only biometric.
     */
    private fun setupUI(verifyType: VerifySecurityNumPwdType) {
        val context = requireContext()
        // This generic account label is set for every flow; the VerifyIdentity branch below
        // overwrites it with its own string.
        model.ePaymentAccount.set(
            getString(
                R.string.belveren_sdk_security_e_payment_account,
                presenter.getEPaymentAccount()
            )
        )
        when (verifyType) {
            VerifySecurityNumPwdType.CommonLaunch,
            VerifySecurityNumPwdType.Common,
            VerifySecurityNumPwdType.ChangeSessionId -> {
                presenter.showToSecurityPatternIfEnable()
                presenter.showToSecurityBiometricIfEnable(context)
            }
            VerifySecurityNumPwdType.Mature,
            VerifySecurityNumPwdType.SetSecurity -> {
                model.showToSecurityPattern.set(false)
                model.showToSecurityBiometric.set(false)
            }
            VerifySecurityNumPwdType.ChangeDevice,
            VerifySecurityNumPwdType.Strengthen -> {
                presenter.showToSecurityPatternIfEnable()
                model.showToSecurityBiometric.set(false)
            }
            VerifySecurityNumPwdType.VerifyIdentity -> {
                presenter.showToSecurityBiometricIfEnable(context)
                model.ePaymentAccount.set(
                    getString(
                        R.string.belveren_sdk_verify_identity_belveren_account,
                        presenter.getEPaymentAccount()
                    )
                )
            }
        }
    }

    /**
     * Request code passed when launching the forgot-password activity.
     */
    private val REQ_CODE_FORGET_PWD = 1

    private fun focusOnFieldNumPwd() {
        if (mIsVerifyIdentity) {
            mVerifyIdentityBinding.nkplSecurityPwd.passwordLayoutFocus()
        } else {
            binding.nkplSecurityPwd.passwordLayoutFocus()
        }
    }

    override fun toForgetSecurityNumPwd() {
        ForgetSecurityPasswordActivity.startActivityForResult(this, REQ_CODE_FORGET_PWD)
    }

    /** 設定滑動手勢密碼持有物件 */
    private var toSecurityPatternListener: ToSecurityPatternListener? = null
    /**
     * Both holders are replaced on each call, and an omitted argument defaults to null, which
     * clears that holder and turns the matching toSecurityPattern or toSecurityBiometric call into
     * a no-op.
     */
    fun setListener(
        toSecurityPatternListener: ToSecurityPatternListener? = null,
        toSecurityBiometricListener: ToSecurityBiometricListener? = null
    ) {
        this.toSecurityPatternListener = toSecurityPatternListener
        this.toSecurityBiometricListener = toSecurityBiometricListener
    }

    /**
     * Extends Listener, so an object passed to setListener must also implement the success and
     * error callbacks.
     */
    interface ToSecurityPatternListener : Listener {
        fun toSecurityPattern(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)
    }

    /**
     * Forwards the presenter's request to the holder given in setListener; nothing happens if none
     * was set.
     */
    override fun toSecurityPattern(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction) {
        toSecurityPatternListener?.toSecurityPattern(verifyType, backAction)
    }

    private var toSecurityBiometricListener: ToSecurityBiometricListener? = null

    interface ToSecurityBiometricListener : Listener {
        fun toSecurityBiometric(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)
    }

    override fun toSecurityBiometric(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction) {
        toSecurityBiometricListener?.toSecurityBiometric(verifyType, backAction)
    }

    /**
     * Success and error from the presenter go to the host listener obtained in onAttach, not to
     * the holders given in setListener.
     */
    override fun onVerifySecurityNumPwdOk(data: Intent?) {
        listener.onVerifySecurityNumPwdOk(data)
    }

    override fun onVerifyError(data: Intent?) {
        listener.onVerifyError(data)
    }

    /**
     * Called by the presenter; after clearing, the field is refocused so the next key press starts
     * a new entry.
     */
    override fun clearPassword() {
        if (mIsVerifyIdentity) {
            mVerifyIdentityBinding.nkplSecurityPwd.clearPassword()
            mVerifyIdentityBinding.nkplSecurityPwd.passwordLayoutFocus()
        } else {
            binding.nkplSecurityPwd.clearPassword()
            binding.nkplSecurityPwd.passwordLayoutFocus()
        }

    }
}
