/*
 * Runs the pattern-lock step of security verification: the user draws a pattern, the presenter
 * checks it, and the host activity is told about the outcome or where to go next. newInstance puts
 * the verify type and back action into the arguments. onAttach reads them, takes the host as
 * Listener, and builds the model and presenter, so it must run before onCreateView uses those
 * lateinit fields. onCreateView binds the layout, wires the pattern view, and sets the app bar and
 * extra options for the verify type. The presenter then calls back through the ViewI methods at
 * the end of the class, and most of these pass straight on to the host listener.
 */
package tw.com.belveren.core.verify.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import tw.com.lanrifen.patternlock.PatternView
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityPatternBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.event.EnableViewToScrollInScrollView
import tw.com.belveren.core.verify.ForgetSecurityPasswordActivity
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityPatternType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.model.VerifySecurityPatternModel
import tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter
import v1.Beagle

/*
安全性驗證-安全保護密碼 pattern樣式
 */
class VerifySecurityPatternFragment : BaseFragment(),
    VerifySecurityPatternPresenter.ViewI {

    /**
     * Sent to ForgetSecurityPasswordActivity and checked again in onActivityResult, so both places
     * must use this same value.
     */
    private val REQ_CODE_FORGET_PWD = 1

    companion object {
        const val FIELD_VERIFY_TYPE = "FIELD_VERIFY_TYPE"
        const val FIELD_BACK_ACTION = "FIELD_BACK_ACTION"

        /**
         * Both enums go in as Serializable and are cast back in onAttach, so a fragment made
         * without this factory fails there because requireArguments finds no arguments.
         */
        fun newInstance(
            verifyType: VerifySecurityPatternType,
            backAction: VerifySecurityBackAction
        ): VerifySecurityPatternFragment {
            val f = VerifySecurityPatternFragment()
            val bd = Bundle()
            bd.putSerializable(FIELD_VERIFY_TYPE, verifyType)
            bd.putSerializable(FIELD_BACK_ACTION, backAction)
            f.arguments = bd
            f.setScreenTag(Beagle.ScreenTag.S35S, Beagle.ScreenTag.S35E)
            return f
        }
    }

    /**
     * The host activity must implement this, because onAttach casts the context to it.
     */
    interface Listener : BaseFragmentListener {
        fun onVerifySecurityPatternOk()

        fun closeSoftInputMode()

        fun resetSoftInputMode()

        fun toSecurityNumPwd(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)
    }

    /**
     * Comes only through setListener and never from the host context, so if it is never set,
     * toSecurityBiometric does nothing.
     */
    interface ToSecurityBiometricListener : Listener {
        fun toSecurityBiometric(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)
    }

    private lateinit var listener: Listener
    private var toSecurityBiometricListener: ToSecurityBiometricListener? = null
    private lateinit var model: VerifySecurityPatternModel
    private lateinit var presenter: VerifySecurityPatternPresenter

    private lateinit var binding: BelverenSdkFragmentVerifySecurityPatternBinding

    /**
     * Calling this with no argument clears any earlier listener.
     */
    fun setListener(listener: ToSecurityBiometricListener? = null) {
        this.toSecurityBiometricListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a Listener makes the cast throw; the error is logged, listener stays
        // uninitialized, and the check below then throws NullPointerException.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }

        // A missing or wrong-typed argument makes these casts throw before the model and presenter
        // exist.
        val verifyType =
            requireArguments().getSerializable(FIELD_VERIFY_TYPE) as VerifySecurityPatternType
        val backAction = requireArguments().getSerializable(FIELD_BACK_ACTION) as VerifySecurityBackAction
        model = VerifySecurityPatternModel()
        // A new model and presenter are made on each attach, and the presenter gets the fragment's
        // lifecycleScope.
        presenter = VerifySecurityPatternPresenter(
            model,
            this,
            verifyType,
            backAction,
            PrefsDataSourceFactory.getPrefsDataSource(context),
            listener.aquireNetworkApiProcess(),
            context,
            lifecycleScope
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Safe to call here because onAttach, which runs first, has already set listener or
        // thrown.
        listener.closeSoftInputMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_verify_security_pattern,
            container,
            false
        )
        binding.model = model
        binding.presenter = presenter

        // loadUserInfo runs before setupUI, and setupUI reads the payment account from the
        // presenter.
        initUIComponents()
        presenter.loadUserInfo()
        initAppBar(presenter.verifyType, presenter.backAction)
        setupUI(presenter.verifyType)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Shows the app bar again on every resume, not only on first display.
        listener.appBarUpdater.setVisible(true)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the forget-password screen counts; if the user cancels, the
        // pattern screen stays open and unchanged.
        if (requestCode == REQ_CODE_FORGET_PWD && resultCode == Activity.RESULT_OK) {
            presenter.resetSecurityNumPwdOk()
            onVerifySecurityPatternOk()
        }
    }

    private fun initUIComponents() {
        binding.plPattern.displayMode = PatternView.DisplayMode.Wrong
        binding.plPattern.isNodeVisitRepeated(true)

        binding.plPattern.setOnPatternListener(object : PatternView.OnPatternListener {
            override fun onPatternCleared() {
            }

            override fun onPatternStart() {
            }

            override fun onPatternCellAdded(pattern: MutableList<PatternView.Cell>?) {
            }

            // Only this callback acts. It reads the password from the view's patternData, not from
            // the cell list, and calls onConfirm only if checkPwd accepts it.
            override fun onPatternDetected(pattern: MutableList<PatternView.Cell>?) {
                logger.log("onPatternDetected")
                val pwd = binding.plPattern.patternData
                if (presenter.checkPwd(pwd)) {
                    presenter.onConfirm(pwd)
                }
            }
        })

        binding.plPattern.setOnTouchListener(EnableViewToScrollInScrollView())
    }

    private fun initAppBar(
        verifyType: VerifySecurityPatternType,
        backAction: VerifySecurityBackAction
    ) {
        // CommonLaunch and Common get a text title, while ChangeDevice, Strengthen and
        // ChangeSessionId get the logo title. Any other type leaves the app bar as it is, and
        // backAction decides whether a back button shows.
        when (verifyType) {
            VerifySecurityPatternType.CommonLaunch,
            VerifySecurityPatternType.Common ->
                listener.appBarUpdater.setPageTitle(
                    getString(R.string.belveren_sdk_verify_security_num_pwd_title),
                    backAction.isShowBack
                )

            VerifySecurityPatternType.ChangeDevice,
            VerifySecurityPatternType.Strengthen,
            VerifySecurityPatternType.ChangeSessionId ->
                listener.appBarUpdater.setLogoTitle(true, backAction.isShowBack)

            else -> {}
        }
    }

    /**
     * The link to the numeric password is always shown. For CommonLaunch, Common and
     * ChangeSessionId, the presenter decides whether the biometric option shows. ChangeDevice and
     * Strengthen always hide it, and any other type leaves the model's value unchanged.
     */
    private fun setupUI(verifyType: VerifySecurityPatternType) {
        val context = requireContext()

        model.ePaymentAccount.set(
            getString(
                R.string.belveren_sdk_security_e_payment_account,
                presenter.getEPaymentAccount()
            )
        )

        model.showToSecurityNumPwd.set(true)

        when (verifyType) {
            VerifySecurityPatternType.CommonLaunch,
            VerifySecurityPatternType.Common,
            VerifySecurityPatternType.ChangeSessionId ->
                presenter.showToSecurityBiometricIfEnable(context)

            VerifySecurityPatternType.ChangeDevice,
            VerifySecurityPatternType.Strengthen ->
                model.showToSecurityBiometric.set(false)

            else -> {}
        }
    }

    /**
     * The presenter calls this, and the result comes back through onActivityResult with
     * REQ_CODE_FORGET_PWD.
     */
    override fun toForgetSecurityNumPwd() {
        ForgetSecurityPasswordActivity.startActivityForResult(this, REQ_CODE_FORGET_PWD)
    }

    override fun toSecurityNumPwd(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction
    ) {
        listener.toSecurityNumPwd(verifyType, backAction)
    }

    override fun toSecurityBiometric(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction
    ) {
        // Does nothing when setListener was never given a listener.
        toSecurityBiometricListener?.toSecurityBiometric(verifyType, backAction)
    }

    override fun onVerifySecurityPatternOk() {
        listener.onVerifySecurityPatternOk()
    }

    /**
     * Lets the presenter erase the drawn pattern so the user can try again.
     */
    override fun clearPassword() {
        binding.plPattern.clearPattern()
    }

    override fun resetSoftInputMode() {
        listener.resetSoftInputMode()
    }
}
