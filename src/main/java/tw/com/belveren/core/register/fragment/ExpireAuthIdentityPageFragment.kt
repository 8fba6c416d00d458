/*
 * Shows a page where the user re-enters an identity number and issue details. It wires a
 * data-bound model and a presenter, and the presenter drives the page through the ViewI methods
 * here. The host activity must implement Listener, which supplies the network process, the app bar
 * and the final exit. The presenter decides when to lock or unlock the submit button, recolour the
 * issue fields, or open a confirm dialog. Confirming that dialog calls back into the presenter to
 * send the re-authentication request, and the dialog is shown under a fixed tag so a recreated
 * page can find it again.
 */
package tw.com.belveren.core.register.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityBinding
import tw.com.belveren.core.register.model.ConfirmAuthIdentityModel
import tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel
import tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import v1.Beagle

class ExpireAuthIdentityPageFragment : BaseFragment(),
    ExpireAuthIdentityPagePresenter.ViewI {

    /**
     * Host activities must implement this, or onAttach throws.
     */
    interface Listener : BaseFragmentListener {
        /**
         * 結束身分變更
         */
        fun finishExpireAuthIdentity()
    }

    private lateinit var listener: Listener
    private lateinit var binding: BelverenSdkFragmentExpireAuthIdentityBinding
    private lateinit var mModel: ExpireAuthIdentityPageModel
    private lateinit var mPresenter: ExpireAuthIdentityPagePresenter
    // 確認重新驗證身分對話窗
    private var mConfirmDialogFragment: ConfirmAuthIdentityDialogFragment? = null
    /**
     * One callback object is shared by restored and newly created dialogs, so confirming either
     * one logs the action tag and asks the presenter for the re-authentication call.
     */
    private val mConfirmCallback = object : ConfirmAuthIdentityDialogFragment.OnConfirmCallback {
        override fun confirm() {
            tag(Beagle.ActionTag.A72)
            mPresenter.callReAuthIDNOApi()
        }
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = ExpireAuthIdentityPageFragment::class.java.name
        /**
         * The arguments are an empty Bundle, because the page takes no input values.
         */
        fun newInstance(): ExpireAuthIdentityPageFragment {
            val fragment = ExpireAuthIdentityPageFragment()
            val args = Bundle()
            fragment.arguments = args
            fragment.setScreenTag(Beagle.ScreenTag.S24S, Beagle.ScreenTag.S24E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A71)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Listener throws a ClassCastException here, which is
            // only logged; the isInitialized check below then throws a NullPointerException naming
            // this class instead.
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        if (!::listener.isInitialized) {
            throw NullPointerException("${this.javaClass.name} listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_expire_auth_identity,
            container,
            false
        )
        mModel = ExpireAuthIdentityPageModel()
        // The presenter is built after the model it shares with the binding, and this fragment is
        // passed both as its view and as a further argument.
        mPresenter = ExpireAuthIdentityPagePresenter(
            requireContext(),
            mModel,
            this,
            listener.aquireNetworkApiProcess(),
            this,
            RegExpGod(requireContext())
        )

        // A confirm dialog the system brought back (e.g. after a turn) is this page's again, with its
        // callback, before the dialog's own view reads it.
        mConfirmDialogFragment = requireActivity().supportFragmentManager
            .findFragmentByTag(ConfirmAuthIdentityDialogFragment.FRAGMENT_TAG_NAME) as ConfirmAuthIdentityDialogFragment?
        mConfirmDialogFragment?.setCallBack(mConfirmCallback)

        binding.setMModel(mModel)
        binding.setMPresenter(mPresenter)

        val view = binding.root

        initView()

        listener.appBarUpdater.setPageTitle(
            getString(R.string.belveren_sdk_expire_auth_identity_page_title),
            false
        )

        // init runs last, after the binding holds the model and presenter and the page title is
        // set.
        mPresenter.init()

        return view
    }

    fun initView() {
        UIUtil.autoCapitalize(binding.idnoEdit, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities started for this fragment go to the presenter unchanged.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    fun lockButton() {
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    fun issueDateEditTextColor() {
        binding.issueDateEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.belveren_sdk_black_000000))
    }

    fun issueLocEditTextColor() {
        binding.issueLocEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.belveren_sdk_black_000000))
    }

    fun getIssueTypeRadioGroupId(): Int {
        // Returns -1 (View.NO_ID) when no radio button in the group is checked.
        return binding.issueTypeRadiogroup.checkedRadioButtonId
    }

    fun hideCertificateInfoLayout() {
        binding.certificateInfoLayout.visibility = View.GONE
    }

    /**
     * An empty field shows a text keyboard with capital letters; once it holds one character, for
     * example after typing A, the phone keypad is used for the rest.
     */
    fun identityNumberKeyboardInputType(s: Editable) {
        if (s.isNotEmpty()) {
            binding.idnoEdit.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            binding.idnoEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    /**
     * Called by the presenter; the host activity decides how the page closes.
     */
    override fun finishExpireAuthIdentity() {
        listener.finishExpireAuthIdentity()
    }

    /**
     * Logging out leaves this page through UserInfoUtil, which sends the user to login.
     */
    override fun logout() {
        UserInfoUtil.logoutGoToLogin(requireActivity())
    }

    override fun showConfirmDialogFragment(confirmModel: ConfirmAuthIdentityModel) {
        // A dialog still on screen is dismissed first, so only one confirm dialog shows at a time.
        if (mConfirmDialogFragment != null && mConfirmDialogFragment!!.isVisible) {
            mConfirmDialogFragment?.dismiss()
        }

        mConfirmDialogFragment = ConfirmAuthIdentityDialogFragment.newInstance(confirmModel)

        // The callback is set before show, so a confirm tap on this new dialog reaches the
        // presenter.
        mConfirmDialogFragment!!.setCallBack(mConfirmCallback)

        // onCreateView looks up this same tag to reattach the callback after the page is
        // recreated.
        checkNotNull(mConfirmDialogFragment).show(requireActivity().supportFragmentManager, ConfirmAuthIdentityDialogFragment.FRAGMENT_TAG_NAME)
    }

    override fun dismissConfirmDialogFragment() {
        // Does nothing when there is no dialog or it is not visible.
        if (mConfirmDialogFragment != null && mConfirmDialogFragment!!.isVisible) {
            checkNotNull(mConfirmDialogFragment).dismiss()
        }
    }
}
