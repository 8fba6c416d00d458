/*
 * Runs the screen where a user types a numeric security password twice, linking two keypad widgets
 * to a presenter that checks and submits the entry. onAttach requires the host to implement
 * Listener. onCreateView then reads the set type from the arguments, builds the model and
 * presenter, binds both to the layout and locks the confirmation field. Each keypad press sends
 * the whole digit string to the presenter. The presenter calls back through ViewI to read values,
 * unlock or focus the second field, hide the keyboard and report success to the host.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.lanrifen.keyboard.BtnOnClickListener
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentSetSecurityNumPwdBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.verify.SetSecurityNumPwdType
import tw.com.belveren.core.verify.model.SetSecurityNumPwdModel
import tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter

/**
 * Set new security number password.
 * This fragment could be brought about by different cases,
 * which are made by different types: First, Reset, Forget and Mature.
 *
 * It must know its own type before preparing its UIs.
 */
class SetSecurityNumPwdFragment : BaseFragment(), SetSecurityNumPwdPresenter.ViewI {

    private lateinit var listener: Listener
    private lateinit var binding: BelverenSdkFragmentSetSecurityNumPwdBinding
    private lateinit var model: SetSecurityNumPwdModel
    private lateinit var presenter: SetSecurityNumPwdPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged here; the isInitialized check below then turns it into an
        // exception, so a host without Listener fails at attach rather than at first use.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!this::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.belveren_sdk_fragment_set_security_num_pwd,
            container, false
        )

        val ctx = requireContext()
        // The type must come from newInstance; if the key is absent, the value is null and the
        // non-null cast throws here.
        val setType = requireArguments().getSerializable(FIELD_SET_TYPE) as SetSecurityNumPwdType
        model = SetSecurityNumPwdModel()
        // The presenter gets the same model instance that is bound to the layout, so its updates
        // to observable fields show on screen.
        presenter = SetSecurityNumPwdPresenter(
            model,
            this,
            setType,
            RegExpGod(ctx),
            listener.aquireNetworkApiProcess(),
            PrefsDataSourceFactory.getPrefsDataSource(ctx),
            ctx
        )
        binding.model = model
        binding.presenter = presenter

        initUIComponents()
        initAppBar(presenter.setType)
        // The confirmation field starts locked and stays so until the presenter enables it.
        enableFieldNumPwdAgain(false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        listener.appBarUpdater.setVisible(true)
        // Focus the password field and show the keyboard once the layout has settled.
        binding.root.postDelayed({
            // A field that already has focus keeps it; otherwise the first field takes focus
            // before the keyboard is shown.
            var focusedField = binding.root.findFocus()
            if (null == focusedField) {
                focusOnFieldNumPwd()
                focusedField = binding.root.findFocus()
            }
            KeyboardUtil.showSoftKeyboard(focusedField)
        }, 800)
    }

    private fun initUIComponents() {
        // Throws at once if the fragment is not attached to a context.
        context!!
        binding.nkplSecurityPwd.setBtnOnClickListener(object : BtnOnClickListener() {
            override fun onClick(numberString: String) {
                presenter.onFieldNumPwdTextChanged(numberString)
            }
        })
        // Tapping the first field restarts entry: both fields are cleared, the second is locked
        // again and its hint is emptied.
        binding.nkplSecurityPwd.setLayoutOnClickListener {
            binding.nkplSecurityPwd.clearPassword()
            binding.nkplSecurityPwd.passwordLayoutFocus()
            binding.nkplSecurityPwdAgain.clearPassword()
            enableFieldNumPwdAgain(false)
            model.numPwdAgainHint.set("")
        }

        binding.nkplSecurityPwdAgain.setBtnOnClickListener(object : BtnOnClickListener() {
            override fun onClick(numberString: String) {
                presenter.onFieldNumPwdAgainTextChanged(numberString)
            }
        })
        // Tapping the second field only clears and refocuses that field, leaving the first value
        // as it is.
        binding.nkplSecurityPwdAgain.setLayoutOnClickListener {
            binding.nkplSecurityPwdAgain.clearPassword()
            binding.nkplSecurityPwdAgain.passwordLayoutFocus()
        }
    }

    private fun initAppBar(setType: SetSecurityNumPwdType?) {
        // A null or unmatched type leaves the app bar unchanged.
        when(setType){
            SetSecurityNumPwdType.First -> listener.appBarUpdater.setLogoTitle(true, true)
            SetSecurityNumPwdType.Reset,
            SetSecurityNumPwdType.Forget -> listener.appBarUpdater.setPageTitle("", true)
            SetSecurityNumPwdType.Mature -> listener.appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_set_security_password_mature_title), false)
            else -> Unit
        }
    }

    private fun focusOnFieldNumPwd() {
        binding.nkplSecurityPwd.passwordLayoutFocus()
    }

    /**
     * Read by the presenter to compare and submit the two entries.
     */
    override val fieldNumPwdValue: String get() =
        binding.nkplSecurityPwd.password

    override val fieldNumPwdAgainValue: String get() =
        binding.nkplSecurityPwdAgain.password

    override fun enableFieldNumPwdAgain(isEnable: Boolean) {
        // The widget takes a lock flag, so the enable flag is inverted.
        binding.nkplSecurityPwdAgain.lockInput(!isEnable)
    }

    override fun focusOnFieldNumPwdAgain() {
        // Uses a simulated layout click, so the listener set in initUIComponents clears and
        // focuses the field.
        binding.nkplSecurityPwdAgain.layoutPerformClick()
    }

    override fun hideSoftKeyboard() {
        KeyboardUtil.hideSoftKeyboard(binding.root)
    }

    override fun onSetSecurityNumPwdOk() {
        listener.onSetSecurityNumPwdOk()
    }

    companion object {
        /**
         * Key under which newInstance stores the type and onCreateView reads it back.
         */
        const val FIELD_SET_TYPE = "FIELD_SET_TYPE"

        /**
         * Create a new set-security-number-password fragment.
         * @param setType Maybe user first login, or needs to reset.
         */
        fun newInstance(setType: SetSecurityNumPwdType): SetSecurityNumPwdFragment =
            SetSecurityNumPwdFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FIELD_SET_TYPE, setType)
                }
            }
    }

    /**
     * Contract the host context must implement; onAttach casts to it and onSetSecurityNumPwdOk
     * receives the success call.
     */
    interface Listener : BaseFragmentListener {
        fun onSetSecurityNumPwdOk()
    }
}
