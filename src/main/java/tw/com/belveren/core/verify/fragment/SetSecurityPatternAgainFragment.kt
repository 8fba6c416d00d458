/*
 * Runs the screen where the user draws a security pattern a second time to confirm it. newInstance
 * stores the set type, the first pattern and a first-set flag as fragment arguments. setListener
 * must be called before the fragment is attached, because onAttach reads those arguments and
 * builds the model and presenter. onCreate and onCreateView then use the presenter's set type to
 * choose the menu, app bar and texts. The presenter calls back through the ViewI methods, which
 * pass the result on to the listener.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.os.Bundle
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
import tw.com.belveren.core.verify.presenter.SetSecurityPatternAgainPresenter
import v1.Beagle

class SetSecurityPatternAgainFragment: BaseFragment(), SetSecurityPatternAgainPresenter.ViewI {
    companion object {

        /**
         * Only this factory fills the arguments that onAttach reads with `!!`; if the fragment is
         * built any other way, onAttach fails. isFirstSet defaults to false, and the screen tags
         * are set before the fragment is returned.
         */
        fun newInstance(
            setType: SetSecurityPatternType,
            pwd: String,//手勢密碼
            isFirstSet: Boolean = false): SetSecurityPatternAgainFragment {
            val fragment = SetSecurityPatternAgainFragment()
            val bundle = Bundle()

            bundle.putSerializable(FIELD_SET_TYPE, setType)
            bundle.putString(FIELD_PWD, pwd)
            bundle.putBoolean(FIELD_IS_FIRST_SET, isFirstSet)

            fragment.arguments = bundle
            fragment.setScreenTag(Beagle.ScreenTag.S38S, Beagle.ScreenTag.S38E)
            return fragment
        }

        /**
         * These keys are shared by newInstance and onAttach, so any change to them must be made in
         * both places.
         */
        const val FIELD_SET_TYPE = "FIELD_SET_TYPE"
        const val FIELD_PWD = "FIELD_PWD"
        const val FIELD_IS_FIRST_SET = "FIELD_IS_FIRST_SET"
    }

    interface Listener: BaseFragmentListener {
        fun onSetSecurityPatternAgainOk()
        fun backToSetSecurityPattern(errMessage: String? = null)
    }

    /**
     * onOptionsItemSelected casts the listener to this type when Skip is tapped, so a
     * Register-type screen needs a RegisterListener.
     */
    interface RegisterListener: Listener {
        fun onSkipSetSecurityPattern()
    }

    private lateinit var model: SetSecurityPatternModel
    private lateinit var presenter: SetSecurityPatternAgainPresenter
    private lateinit var binding: BelverenSdkFragmentSetSecurityPatternBinding
    private lateinit var listener: Listener

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * This overload stores the listener in the same field as the plain Listener overload; only the
     * cast in onOptionsItemSelected tells them apart later.
     */
    fun setListener(listener: RegisterListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching before setListener is called throws here instead of failing later on an
        // uninitialized lateinit.
        if (!::listener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }

        // This cast fails if the set type is missing, so the arguments must come from newInstance.
        // A missing pwd becomes "" and a missing flag becomes false.
        val setType = arguments!!.getSerializable(FIELD_SET_TYPE) as SetSecurityPatternType
        val pwd = arguments!!.getString(FIELD_PWD, "")
        val isFirstSet = arguments!!.getBoolean(FIELD_IS_FIRST_SET, false)

        model = SetSecurityPatternModel()
        // The presenter is built here so it exists before onCreate reads presenter.setType and
        // before onCreateView binds it.
        presenter = SetSecurityPatternAgainPresenter(model, this, setType, pwd, isFirstSet,
            PrefsDataSourceFactory.getPrefsDataSource(context), context, listener.aquireNetworkApiProcess())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the Register type shows the options menu, which holds the Skip item.
        when (presenter.setType) {
            SetSecurityPatternType.Register -> {
                setHasOptionsMenu(true)
            }
            else -> {
                setHasOptionsMenu(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be inflated before initUIComponents, initAppBar and setupUI run,
        // because all three use binding or model.
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_set_security_pattern, container,false)

        LogUtil.log("註冊", "SetSecurityPatternAgainFragment")
        binding.model = model
        binding.presenter = presenter

        // UI
        initUIComponents()
        initAppBar(presenter.setType)
        setupUI(presenter.setType)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.belveren_sdk_menu_register_set_security_pattern, menu)

        // getItem(0) relies on Skip being the first item in the menu resource.
        val skipItem = menu.getItem(0)
        skipItem.run {
            title = HtmlUtil.fromHtml(resources.getString(R.string.belveren_sdk_default_btn_skip_color))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This cast throws ClassCastException if the listener is only a Listener. The menu
            // appears only for the Register type, so other types never reach this branch.
            R.id.action_skip -> {
                (listener as RegisterListener).onSkipSetSecurityPattern()
                tag(Beagle.ActionTag.A88)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The app bar is made visible again on every resume.
        listener.appBarUpdater.setVisible(true)
    }

    /**
     * Private function
     */

    private fun initUIComponents() {
        context!!.run {
            binding.plPattern.setDisplayMode(PatternView.DisplayMode.Wrong)
            binding.plPattern.isNodeVisitRepeated(true)
            binding.plPattern.setOnPatternListener(object : PatternView.OnPatternListener {
                override fun onPatternStart() {}
                override fun onPatternCleared() {}
                override fun onPatternCellAdded(pattern: MutableList<PatternView.Cell>?) {}
                // Only a finished pattern is handled; the start, clear and cell-added callbacks do
                // nothing. setSecurityPattern is called only when checkPwd returns true for the
                // drawn data.
                override fun onPatternDetected(pattern: MutableList<PatternView.Cell>?) {
                    logger.log("onPatternDetected")
                    val pwdData = binding.plPattern.patternData
                    if (presenter.checkPwd(pwdData!!)) {// 密碼一致, 才設定密碼
                        presenter.setSecurityPattern(pwdData!!)
                    }
                }
            })
            binding.plPattern.setOnTouchListener(EnableViewToScrollInScrollView())
        }
    }

    private fun initAppBar(setType: SetSecurityPatternType) {
        // Register and Reset both set an empty title with true as the flag; only Mature uses a
        // title string, with false.
        when (setType) {
            SetSecurityPatternType.Register -> {
                listener.appBarUpdater.setPageTitle("", true)
            }
            SetSecurityPatternType.Reset -> {
                listener.appBarUpdater.setPageTitle("", true)
            }
            SetSecurityPatternType.Mature -> {
                listener.appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_set_security_password_mature_title), false)
            }
        }
    }

    /**
     * These observable fields are bound to the layout through binding.model, so setting them
     * updates the screen. Register and Reset differ only in pwdTitle, and both clear the account
     * and button text.
     */
    private fun setupUI(setType: SetSecurityPatternType) {
        when (setType) {
            SetSecurityPatternType.Register -> {
                // 電子支付帳號
                model.ePaymentAccount.set("")

                // 圖形
                model.pwdTitle.set(getString(R.string.belveren_sdk_set_security_pattern_again_input_pwd_title))
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_pwd))

                // 底部按鈕
                model.bottomBtnName.set("")
            }
            SetSecurityPatternType.Reset -> {
                // 電子支付帳號
                model.ePaymentAccount.set("")

                // 圖形
                model.pwdTitle.set(getString(R.string.belveren_sdk_reset_security_pattern_again_input_pwd_title))
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_pwd))

                // 底部按鈕
                model.bottomBtnName.set("")
            }
            SetSecurityPatternType.Mature -> {
                // 電子支付帳號
                model.ePaymentAccount.set(getString(R.string.belveren_sdk_security_e_payment_account, presenter.ePaymentAccount))

                // 圖形
                model.pwdTitle.set(getString(R.string.belveren_sdk_set_security_pattern_again_input_pwd_title))
                model.pwdNote.set(getString(R.string.belveren_sdk_set_security_pattern_pwd))

                // 底部按鈕
                model.bottomBtnName.set(getString(R.string.belveren_sdk_set_security_pattern_mature_again_btn_determine))
            }
        }
    }

    /**
     * Override function (SetSecurityPatternAgainPresenter.ViewI)
     */

    override fun clearPassword() {
        // The presenter calls this to wipe the drawn pattern from the view.
        binding.plPattern.clearPattern()
    }

    /**
     * errMessage may be null, which is the Listener's default value for this call.
     */
    override fun backToSetSecurityPattern(errMessage: String?) {
        listener.backToSetSecurityPattern(errMessage)
    }

    /**
     * This forwards the presenter's success callback to the listener unchanged.
     */
    override fun onSetSecurityPatternAgainOk() {
        listener.onSetSecurityPatternAgainOk()
    }
}
