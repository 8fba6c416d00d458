package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.verify.model.VerifyIdNoModel
import tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter

/**
 * 成熟帳戶重設，忘記安全密碼時進行[VerifyIdNoFragment]身分驗證 前 確認是否使用舊密碼驗證fragment
 */
class VerifyIdNoBeforeResetMatureNumPwdFragment: BaseFragment(), VerifyIdNoBeforeResetMatureNumPwdPresenter.View {

    companion object {

        fun newInstance(
        ): VerifyIdNoBeforeResetMatureNumPwdFragment {
            val args = Bundle()
            val fragment = VerifyIdNoBeforeResetMatureNumPwdFragment()
            fragment.arguments = args
            return fragment
        }

    }

    // - variable.
    private lateinit var binding: BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding
    private lateinit var model: VerifyIdNoModel
    private lateinit var presenter: VerifyIdNoBeforeResetMatureNumPwdPresenter
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener makes this cast throw. The exception is only
        // logged, so the check below can fail with a message naming this class.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        // Attaching to a host without Listener always ends here, because listener stays
        // uninitialized.
        if (!::listener.isInitialized)
            throw NullPointerException("${this.javaClass.name} listener is null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd,
            container,
            false
        )

        val ctx = requireContext()
        // - data prepare & init.
        model = VerifyIdNoModel()
        val prefs = PrefsDataSourceFactory.getPrefsDataSource(ctx)
        // listener is assigned in onAttach, which runs before onCreateView, so it can be read
        // here.
        val networkApiProcess = listener.aquireNetworkApiProcess()
        val regExpGod = RegExpGod(ctx)
        presenter = VerifyIdNoBeforeResetMatureNumPwdPresenter(ctx, model, this, prefs, networkApiProcess, regExpGod)

        // - binding.
        binding.model = model
        // The presenter must be assigned before initUIComponents, because the text watcher calls
        // it on every edit.
        binding.presenter = presenter

        initUIComponents()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The app bar belongs to the host, so the title is set again on every resume, including
        // when this page is returned to.
        val apm = listener.appBarUpdater
        apm.setPageTitle(getString(R.string.belveren_sdk_set_security_password_mature_title), false)
    }

    // - Init UI.
    // ##################################################################
    //region -- Init UI --

    private fun initUIComponents() {
        requireContext()
        // - etIdentityNumber
        UIUtil.autoCapitalize(binding.etIdentityNumber, 10)
        binding.etIdentityNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The confirm button follows checkAllFields after every edit, so it turns off
                // again as soon as any field stops passing.
                binding.tvConfirm.isEnabled = presenter.checkAllFields()
                // Setting inputType restarts the keyboard, so the capitalising type is applied
                // again only after the field is cleared.
                if (s.toString().isEmpty()) {
                    binding.etIdentityNumber.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        })
    }

    //endregion

    // - Implements.
    // ##################################################################
    //region -- Implements --

    override fun onUseOldPwdOk() {
        listener.onUseOldPwdOk()
    }

    override fun onVerifyIdNoOk( idNo: String) {
        listener.onVerifyIdNoOk(idNo)
    }

    //endregion

    // - interface.
    // ##################################################################
    //region -- interface --

    interface Listener: BaseFragmentListener {
        fun onUseOldPwdOk()
        fun onVerifyIdNoOk(idNo: String)
    }

    //endregion

}
