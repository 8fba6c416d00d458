/*
 * Runs an SMS verification screen and hands its behavior to SMSVerifyPagePresenter, binding both
 * the presenter and an SMSVerifyPageModel into the layout. The hosting context must implement
 * Listener. The host supplies the network API process and the app bar, and it receives the back
 * and success callbacks. Arguments built by newInstance reach the presenter before init runs. The
 * OTP countdown and receiver start in onResume and stop in onPause and onDestroy.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentSmsVerifyBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.register.view.LoginRegisterActivity
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.verify.SMSType
import tw.com.belveren.core.verify.model.SMSVerifyPageModel
import tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter

class SMSVerifyPageFragment : BaseFragment() , BaseFragmentBackInterface, SMSVerifyPagePresenter.View {

    private lateinit var listener: Listener
    /**
     * This view model is scoped to the hosting activity. It is null when the fragment is attached
     * to anything other than LoginRegisterActivity, and the presenter accepts that nullable value.
     * Being lazy, it is first read in onCreateView, after onAttach has set the context.
     */
    private val mLoginRegisterViewModel: LoginRegisterViewModel? by lazy {
        when(context){
            is LoginRegisterActivity -> {
                return@lazy ViewModelProvider(context as BaseActivity).get(LoginRegisterViewModel::class.java)
            }
            else -> null
        }
    }

    private lateinit var binding: BelverenSdkFragmentSmsVerifyBinding
    private lateinit var mModel: SMSVerifyPageModel
    private lateinit var mPresenter: SMSVerifyPagePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged here. The check below then turns the uninitialized listener
        // into a NullPointerException naming this class, so a host without Listener fails at
        // attach time.
        try {
            this.listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!this::listener.isInitialized) {
            throw NullPointerException(
                javaClass.name + " listener is null."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_sms_verify, container, false)

        val context = requireContext()
        mModel = SMSVerifyPageModel()
        // The listener set in onAttach must already exist here. The host activity must be a
        // BaseActivity, or the cast throws.
        mPresenter = SMSVerifyPagePresenter(
            activity as BaseActivity,
            mModel,
            this,
            PrefsDataSourceFactory.getPrefsDataSource(context),
            this.listener.aquireNetworkApiProcess(),
            RegExpGod(context),
            mLoginRegisterViewModel)
        binding.mModel = mModel
        binding.mPresenter = mPresenter

        initView()

        listener.getAppBarUpdater().setPageTitle(
            getString(R.string.belveren_sdk_sms_verify_page_title),
            true
        )

        // Arguments go in before init so that init can read the SMS type, the cellphone and the
        // send-first flag.
        mPresenter.setBundle(arguments)

        mPresenter.init()
        return binding.root
    }

    /**
     * - 第0~9個字元為灰色
     * - 第9~11個字元為橙色
     * - 第11~26個字元為灰色
     * */
    private fun initView(){
        // The span offsets are fixed, so the hint string must have at least 26 characters or
        // setSpan throws. A reworded or translated hint needs new offsets.
        val sectionStyledString =
            SpannableStringBuilder(requireActivity().getResources().getString(R.string.belveren_sdk_sms_verify_page_hint_msg))
        sectionStyledString.setSpan(ForegroundColorSpan( ContextCompat.getColor(requireContext(),R.color.belveren_sdk_gray_989898)), 0, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sectionStyledString.setSpan(ForegroundColorSpan( ContextCompat.getColor(requireContext(),R.color.belveren_sdk_orange_FF4600)), 9, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sectionStyledString.setSpan(ForegroundColorSpan( ContextCompat.getColor(requireContext(),R.color.belveren_sdk_gray_989898)), 11,  26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.txtHint.text = sectionStyledString
    }

    override fun backEvent() {
        // The first button only closes the dialog. The second button reports the model's cellphone
        // to the host. presenter.onBack is called right after show, not from either button
        // handler.
        AlertUtil.show(requireContext(), getString(R.string.belveren_sdk_sms_verify_page_back_alert_msg),
            DialogInterface.OnClickListener { dialog, which -> }, DialogInterface.OnClickListener { dialog, which ->
                listener.onBackFromVerifySms(mModel.cellphone)
            })
        mPresenter.onBack()
    }

    override fun onResume() {
        super.onResume()
        // checkInit is a nullable Boolean, so the countdown restarts only when it is explicitly
        // true, while null or false skips it. The receiver is registered on every resume.
        if(mModel.checkInit.get() != null && mModel.checkInit.get()!!){
            mPresenter.startSMSOTPCountDownTime()
        }
        mPresenter.registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cancelSMSOTPCountDownTime()
        // onPause and onDestroy both cancel and unregister, so these calls can run twice for one
        // registration. Any exception from unregistering is ignored.
        try{
            mPresenter.unregisterReceiver()
        }catch (e: Exception){
        }
    }

    override fun onPause() {
        super.onPause()
        mPresenter.cancelSMSOTPCountDownTime()
        try{
            mPresenter.unregisterReceiver()
        }catch (e: Exception){
        }
    }

    override fun onVerifySmsOk() {
        listener.onVerifySmsOk()
    }

    companion object {

        val FRAGMENT_TAG_NAME = SMSVerifyPageFragment::class.java.name
        const val FIELD_SMS_TYPE = "field_sms_type"
        const val FIELD_CELLPHONE = "field_cellphone"
        const val FIELD_AUTH_CODE= "field_auth_code"
        const val FIELD_ID_NO= "field_id_no"
        const val FIELD_IS_SEND_SMS_FIRST= "FIELD_IS_SEND_SMS_FIRST"


        /**
         * Used when an auth code and optional ID number are already known. The send-first flag is
         * false, and a null authCode or idNo is stored as a null string.
         */
        fun newInstance(smsType: SMSType, cellphone: String, authCode: String?, idNo: String? = null, memberTermsVer: String? = null): SMSVerifyPageFragment {
            val fragment =
                SMSVerifyPageFragment()
            val args = Bundle()
            args.putSerializable(FIELD_SMS_TYPE, smsType)
            args.putString(FIELD_CELLPHONE, cellphone)
            args.putString(FIELD_AUTH_CODE, authCode)
            args.putString(FIELD_ID_NO, idNo)
            args.putBoolean(FIELD_IS_SEND_SMS_FIRST,false)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores only the type and cellphone, with the send-first flag true. This leaves no auth
         * code or ID number in the arguments.
         */
        fun newInstance(smsType: SMSType, cellphone: String): SMSVerifyPageFragment {
            val fragment =
                SMSVerifyPageFragment()
            val args = Bundle()
            args.putSerializable(FIELD_SMS_TYPE, smsType)
            args.putString(FIELD_CELLPHONE, cellphone)
            args.putBoolean(FIELD_IS_SEND_SMS_FIRST,true)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host must implement this to learn whether the user confirmed leaving or verification
     * succeeded.
     */
    interface Listener : BaseFragmentListener {
        fun onBackFromVerifySms(cellphone: String)
        fun onVerifySmsOk()
    }


}
