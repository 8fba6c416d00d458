/*
 * Shows a pattern-lock screen for setting a security pattern in one of the SetSecurityPatternType
 * modes, read from the fragment arguments. The host must call setListener before attachment.
 * onAttach then builds the model and presenter, and onCreate and onCreateView rely on both. The
 * created view binds model and presenter to the layout, configures the pattern view and sets the
 * app bar and texts for the mode. When a pattern is completed, the presenter checks it and, if
 * accepted, the pattern string goes to the listener. Skip and use-old-pattern events are forwarded
 * through the narrower listener interfaces.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belveren.trackingsdk.tag
import tw.com.lanrifen.patternlock.PatternView
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentSetSecurityPatternBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.event.EnableViewToScrollInScrollView
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.verify.SetSecurityPatternType
import tw.com.belveren.core.verify.model.SetSecurityPatternModel
import tw.com.belveren.core.verify.presenter.SetSecurityPatternPresenter
import v1.Beagle

class SetSecurityPatternFragment : BaseFragment(), SetSecurityPatternPresenter.ViewI {

    private lateinit var binding: BelverenSdkFragmentSetSecurityPatternBinding
    private lateinit var model: SetSecurityPatternModel
    private lateinit var presenter: SetSecurityPatternPresenter

    /**
     * One field is shared by all three setListener overloads. The overload used only decides which
     * interface the host implements, and the later casts to RegisterListener or MatureListener
     * expect the matching kind to have been passed.
     */
    private lateinit var listener: Listener

    interface Listener : BaseFragmentListener {
        fun onSetSecurityPatternOk(pwd: String)       // 設定密碼回應
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface RegisterListener : Listener {
        fun onSkipSetSecurityPattern()  // Skip密碼事件回應
    }

    fun setListener(listener: RegisterListener) {
        this.listener = listener
    }

    interface MatureListener : Listener {
        fun onUseOldPwdOk()             // 使用舊密碼事件回應
    }

    fun setListener(listener: MatureListener) {
        this.listener = listener
    }

    companion object {
        const val FIELD_SET_TYPE = "FIELD_SET_TYPE"
        const val FIELD_ERR_MESSAGE = "FIELD_ERR_MESSAGE"
        const val FIELD_IS_FIRST_SET = "FIELD_IS_FIRST_SET"

        /**
         * The values travel in the arguments Bundle so onAttach can read them back. errMessage may
         * be null, in which case no hint is set, and isFirstSet defaults to false.
         */
        fun newInstance(
            setType: SetSecurityPatternType,
            errMessage: String? = null,
            isFirstSet: Boolean = false
        ): SetSecurityPatternFragment {
            return SetSecurityPatternFragment().apply {

                arguments = Bundle().apply {
                    putSerializable(FIELD_SET_TYPE, setType)
                    putString(FIELD_ERR_MESSAGE, errMessage)
                    putBoolean(FIELD_IS_FIRST_SET, isFirstSet)
                }
                setScreenTag(Beagle.ScreenTag.S30S, Beagle.ScreenTag.S30E)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // setListener must run before attachment, because the presenter built below takes the
        // listener's network process and all later callbacks go through the listener. Otherwise
        // attachment fails with this exception.
        if (!::listener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }

        // FIELD_SET_TYPE must be present, or the cast fails. If the other two are missing, they
        // read back as null and false.
        val type = arguments!!.getSerializable(FIELD_SET_TYPE) as SetSecurityPatternType
        val errMessage = arguments!!.getString(FIELD_ERR_MESSAGE)
        val isFirstSet = arguments!!.getBoolean(FIELD_IS_FIRST_SET, false)
        model = SetSecurityPatternModel()
        presenter = SetSecurityPatternPresenter(
            model,
            this,
            type,
            isFirstSet,
            PrefsDataSourceFactory.getPrefsDataSource(context),
            context,
            listener.aquireNetworkApiProcess(),
            errMessage
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onAttach runs before onCreate, so presenter already exists here. Only Register mode
        // enables the options menu that carries the skip item.
        if (presenter.setType == SetSecurityPatternType.Register) {
            setHasOptionsMenu(true)
        } else {
            setHasOptionsMenu(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).run {

        // The view returned by the base class is not used; the binding's root is returned instead.
        // Model and presenter are assigned to the binding before setupUI fills the model, so the
        // layout shows the values set there.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.belveren_sdk_fragment_set_security_pattern, container, false
        )

        LogUtil.log("註冊", "SetSecurityPatternFragment")

        binding.model = model
        binding.presenter = presenter
        initUIComponents()
        initAppBar(presenter.setType)
        setupUI(presenter.setType, presenter.errMessage)

        binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.belveren_sdk_menu_register_set_security_pattern, menu)
        // The first menu item gets its title from an HTML string resource, so the text can carry
        // markup from the resource.
        menu.getItem(0).title = HtmlUtil.fromHtml(resources.getString(R.string.belveren_sdk_default_btn_skip_color))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The menu is enabled only in Register mode, so this branch runs only there, and the
            // listener is expected to be a RegisterListener.
            R.id.action_skip -> {
                (listener as RegisterListener).onSkipSetSecurityPattern()
                tag(Beagle.ActionTag.A82)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The app bar is made visible again every time the fragment resumes.
        listener.appBarUpdater.setVisible(true)
    }

    private fun initUIComponents() {
        context!!
        binding.plPattern.apply {
            displayMode = PatternView.DisplayMode.Wrong
            isNodeVisitRepeated(true)
            onPatternListener = object : PatternView.OnPatternListener {
                override fun onPatternStart() {}

                override fun onPatternCleared() {}

                override fun onPatternCellAdded(pattern: MutableList<PatternView.Cell>?) {}

                // Only a completed pattern is handled here. Its string form is read from the view
                // rather than from the cell list, and it goes to the listener only when
                // presenter.checkPwd returns true.
                override fun onPatternDetected(pattern: MutableList<PatternView.Cell>?) {
                    logger.log("onPatternDetected")
                    val patternData = binding.plPattern.patternData
                    if (presenter.checkPwd(patternData)) {
                        listener.onSetSecurityPatternOk(patternData)
                    }
                }
            }
            setOnTouchListener(EnableViewToScrollInScrollView())
        }
    }

    private fun initAppBar(setType: SetSecurityPatternType) {
        when (setType) {
            SetSecurityPatternType.Register -> {
                // Register and Reset both use an empty title and differ only in the second flag.
                // Mature uses its own title string.
                listener.appBarUpdater.setPageTitle("", false)
            }
            SetSecurityPatternType.Reset -> {
                listener.appBarUpdater.setPageTitle("", true)
            }
            SetSecurityPatternType.Mature -> {
                listener.appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_set_security_password_mature_title), false)
            }
            else -> {}
        }
    }

    /**
     * Fills the bound model for the given mode. A null or empty errMessage leaves pwdHint
     * untouched. Register and Reset clear the account and bottom-button texts, while Mature
     * formats presenter.ePaymentAccount into the account text and sets the use-old button label.
     */
    private fun setupUI(setType: SetSecurityPatternType, errMessage: String?) {
        // 密碼 Title
        model.pwdTitle.set(getString(R.string.belveren_sdk_set_security_pattern_input_pwd_title))

        // 密碼錯誤訊息
        if (!TextUtils.isEmpty(errMessage)) {
            // 密碼錯誤
            model.pwdHint.set(errMessage)
        }

        // 註解訊息 或 ePayment訊息
        when (setType) {
            SetSecurityPatternType.Register -> {
                // 註冊
                model.ePaymentAccount.set("")
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_pwd))
                model.bottomBtnName.set("")
            }
            SetSecurityPatternType.Reset -> {
                // 重設
                model.ePaymentAccount.set("")
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_pwd))
                model.bottomBtnName.set("")
            }
            SetSecurityPatternType.Mature -> {
                // 轉檔
                model.ePaymentAccount.set(getString(R.string.belveren_sdk_security_e_payment_account, presenter.ePaymentAccount))
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_mature_pwd))
                model.bottomBtnName.set(getString(R.string.belveren_sdk_set_mature_security_password_btn_use_old))
            }
            else -> {}
        }
    }

    /**
     * Declared by the presenter's view interface. It clears the drawn pattern from the pattern
     * view so a new one can be entered.
     */
    override fun clearPassword() {
        binding.plPattern.clearPattern()
    }

    /**
     * Also declared by the view interface. It forwards the event to the host, which is expected to
     * be a MatureListener here.
     */
    override fun onUseOldPwdOk() {
        (listener as MatureListener).onUseOldPwdOk()
    }
}
