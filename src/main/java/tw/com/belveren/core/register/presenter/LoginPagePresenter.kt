/*
 * Runs a phone-number login screen. It checks the typed cellphone, locks or unlocks the confirm
 * button, and on confirm asks an account-status API where to go next: a login SMS, the terms page
 * for registering, or an override alert. init must run before anything else, because it sets
 * regExpGod, checkFieldUtil and mApiProcess, which every later method reads. Each API call starts
 * a new MainScope coroutine that runs mApiProcess.init and then callApi. onDetermine shows the
 * shared progress dialog, and the branch that handles the result hides it.
 */
package tw.com.belveren.core.register.presenter

import android.text.Editable
import android.text.TextUtils
import android.content.DialogInterface
import android.view.View

import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckAccountStatus
import tw.com.belveren.core.api.req.model.ReqSendAuthSMS
import tw.com.belveren.core.api.req.model.ReqUpdateAccountStatus
import tw.com.belveren.core.api.res.model.ResCheckAccountStatus
import tw.com.belveren.core.api.res.model.ResSendAuthSMS
import tw.com.belveren.core.api.res.model.ResUpdateAccountStatus
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.fragment.LoginPageFragment
import tw.com.belveren.core.register.model.LoginPageModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.SMSType

import v1.Beagle

/**
 * The four constructor values are public vars. The anonymous callbacks reach them through the
 * presenter, so they read whatever value is set at the moment they run.
 */
class LoginPagePresenter(
    var mActivity: BaseActivity,
    var mModel: LoginPageModel,
    var mFragment: LoginPageFragment,
    var mInterface: LoginRegisterInterface
) {

    /**
     * Set only in init; reading it before init throws UninitializedPropertyAccessException.
     * checkAllField also uses it to get the warning hint text.
     */
    private lateinit var regExpGod: RegExpGod
    private lateinit var checkFieldUtil: FieldCheckUtil
    /**
     * Taken from mInterface in init and shared by every API call here; its uiComponent shows and
     * hides the single progress dialog.
     */
    lateinit var mApiProcess: NetworkApiProcess

    fun init() {

        mInterface.getAppBarUpdater().setVisible(true)
        mInterface.getAppBarUpdater().setLogoTitle(true, true)

        // The button starts locked and opens only after checkAllField accepts a number.
        mFragment.lockButton()

        //初始化 輸入欄位判斷util
        regExpGod = RegExpGod(mActivity)
        checkFieldUtil = FieldCheckUtil(regExpGod)

        mApiProcess = mInterface.aquireNetworkApiProcess()

    }

    /**
     * Pre-fills the number only when AppUtil.isInside is true and a non-empty cellphone is stored.
     * The stored text is wrapped in an Editable and sent through afterPhoneNumberChanged, so the
     * button and warning end up as if the user had typed it.
     */
    fun initUserInfo() {

        if (AppUtil.isInside(mActivity)) {
            val cellphone = PrefsUtil.getUserInfoCellPhone(mActivity)
            if (!TextUtils.isEmpty(cellphone)) {
                mModel.phoneNumber.set(cellphone)
                val cellphoneEditable = Editable.Factory.getInstance().newEditable(cellphone)
                afterPhoneNumberChanged(cellphoneEditable)
            }
        }
    }

    fun afterPhoneNumberChanged(editable: Editable) {

        checkAllField(editable)

    }

    /**
     * The warning is cleared first, so an old hint goes away once the number is valid. A valid
     * number unlocks the button and sends E34. An invalid one sets the RegexHint010 text, locks
     * the button and sends E35 and then E36.
     */
    private fun checkAllField(editable: Editable) {

        mModel.phoneNumberWarning.set("")

        val cellPhoneResp = checkFieldUtil
            .checkWithRtnErr(FieldType.Cellphone, editable.toString())

        if (cellPhoneResp.isOk) {
            mFragment.unlockButton()
            trackLockButton(isLocked = false)
        } else {
            mModel.phoneNumberWarning.set(regExpGod.getRegexHint("RegexHint010"))
            mFragment.lockButton()
            trackLockButton(isLocked = true)
            trackPhoneNumberWarning()
        }

    }

    /**
     * The progress dialog is shown before the coroutine starts and stays open until a response
     * branch hides it. phoneNumber must be non-null, or the !! below throws inside the coroutine.
     */
    fun onDetermine() {

        //Loading
        mApiProcess.uiComponent.showProgressDialog()

        MainScope().launch {
            //api process init
            val apiInit = mApiProcess.init()
            //call api on seq process
            mApiProcess.callApi(
                apiInit,
                newApiCall_CheckAccountStatus(),
                newApiCallback_CheckAccountStatus(
                    cellPhone = mModel.phoneNumber.get()!!,
                    appToken = PrefsDataSource.getUserInfoToken()
                )
            )

            // Runs after callApi returns in the same coroutine, so the A58 tag follows the
            // account-status call rather than the tap.
            tag(Beagle.ActionTag.A58)
        }

    }

    /**
     * Only gaining focus is tracked; losing focus sends nothing.
     */
    fun onFocusChange(v: View, hasFocus: Boolean) {

        if (hasFocus){
            tag(Beagle.EventTag.E37)
        }

    }

    private fun trackLockButton(isLocked : Boolean) {
        if (isLocked) {
            tag(Beagle.EventTag.E35)
        } else {
            tag(Beagle.EventTag.E34)
        }
    }

    private fun trackPhoneNumberWarning() {
            tag(Beagle.EventTag.E36)
    }

    /**
     * Any text in the number field, valid or not, brings up a confirmation alert before leaving;
     * an empty field finishes the activity at once. The inline listener finishes the activity and
     * tags A59, while BackAlertListener is passed as the other handler.
     */
    fun onBack() {

        if (checkKeyinField()) {
            val positiveClickListener = BackAlertListener()
            AlertUtil.show(mActivity,
                mActivity.getString(R.string.belveren_sdk_default_alert_title),
                mActivity.getString(R.string.belveren_sdk_login_page_back_alert_msg),
                positiveClickListener,
                mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    mActivity.finish()
                    tag(Beagle.ActionTag.A59)
                },
                mActivity.getString(R.string.belveren_sdk_login_page_back_alert_determine),
                null
            )
        } else {
            mActivity.finish()
        }

    }

    /**
     * True for any non-empty text; a null value counts as empty.
     */
    private fun checkKeyinField(): Boolean {
        val phoneNum = mModel.phoneNumber.get()
        return !TextUtils.isEmpty(phoneNum)
    }

    //check account status api ============================================================================

    private fun newApiCall_CheckAccountStatus(): CommonApiCall =
        CheckAccountStatusApiCall()

    /**
     * cellPhone and appToken are captured when the callback is built, so the request and any token
     * refresh use the values read when onDetermine ran.
     */
    private fun newApiCallback_CheckAccountStatus(
        cellPhone: String,
        appToken: String
    ):
            CommonApiCallback<ReqCheckAccountStatus, ResCheckAccountStatus> {

        return object :
            CommonApiCallback<ReqCheckAccountStatus, ResCheckAccountStatus>() {
            override fun getResDataClass(): Class<ResCheckAccountStatus>
                    = ResCheckAccountStatus::class.java

            override suspend fun prepareReqData()
                    = ReqCheckAccountStatus(cellPhone, appToken)

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckAccountStatus) {

                // A Status matching none of the three constants runs no branch here.
                when (resDecObj.Status) {
                    ResCheckAccountStatus.LOGIN -> checkAccountStatusLogin()
                    ResCheckAccountStatus.REGISTER -> checkAccountStatusRegister()
                    ResCheckAccountStatus.OVERRIDE -> checkAccountStatusOverride()
                }

            }

            /**
             * Only ResRtnCodeException is consumed and returns true, after the dialog is hidden.
             * Every other throwable goes to the superclass handling.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e is ResRtnCodeException) {

                    val apiError = e.responseData

                    when (apiError.rtnCode) {
                        // Sends an error report in its own coroutine, then shows the error;
                        // dismissing that alert logs the user out and goes to login.
                        ResCheckAccountStatus.RtnCodeLoginStatusFail -> {
                            MainScope().launch {
                                val msg = "Logout from ApiError RtnCode=${apiError.rtnCode}"
                                Tracker.errorReport("BelveRenLogoutTracker", msg)
                            }
                            //report, then log out after the error alert
                            apiErrorPresenter.handleError(e) { _, _ ->
                                UserInfoUtil.logoutGoToLogin(mActivity)
                            }
                        }
                        //request a new JWT token
                        ResCheckAccountStatus.RtnCodeJWTTimeOut -> getNewJWTToken(appToken)
                        else -> {
                            // Any other return code only shows the error, with an empty dismiss
                            // handler.
                            apiErrorPresenter.handleError(e) { _, _ ->
                            }
                        }
                    }
                    //loading
                    mApiProcess.uiComponent.hideProgressDialog()

                    return true
                }
                //other errors go to the default handling
                return super.onErrorConsume(e)
            }
        }
    }

    /**
     * Runs updateAccountStatus in a separate coroutine through launchProgress, using the same
     * uiComponent. The captured token is handed to UpdateAccountStatusApiCallback.
     */
    fun getNewJWTToken(appToken: String) {
        //另開coroutine updateAccountStatus
        MainScope().launchProgress(mApiProcess.uiComponent) {
            //api process init
            val apiInit = mApiProcess.init()
            //call api on seq process
            mApiProcess.callApi(
                apiInit,
                newApiCall_UpdateAccountStatus(),
                newApiCallback_UpdateAccountStatus(appToken)
            )
        }
    }

    private fun newApiCall_UpdateAccountStatus(): CommonApiCall = UpdateAccountStatusApiCall()

    private fun newApiCallback_UpdateAccountStatus(appToken: String):
            CommonApiCallback<ReqUpdateAccountStatus, ResUpdateAccountStatus> {
        // The presenter itself is passed in, so the callback can call back into its public
        // methods.
        return UpdateAccountStatusApiCallback(appToken, this)
    }

    /**
     * The progress dialog from onDetermine is left open here; the SMS callback hides it on success
     * or error. The request uses SMSType.LOGIN with isResend false.
     */
    fun checkAccountStatusLogin() {
        MainScope().launch {
            //api process init
            val apiInit = mApiProcess.init()
            //call api on seq process
            mApiProcess.callApi(
                apiInit,
                newApiCall_SendAuthSMS(),
                newApiCallback_SendAuthSMS(
                    cellPhone = mModel.phoneNumber.get()!!,
                    smsAuthType = SMSType.LOGIN,
                    appToken = PrefsDataSource.getUserInfoToken(),
                    isResend = false
                )
            )
        }
    }

    /**
     * Hides the dialog, then opens the terms page with the entered number; no SMS is sent on this
     * branch.
     */
    fun checkAccountStatusRegister() {

        //loading
        mApiProcess.uiComponent.hideProgressDialog()
        mInterface.onPageTermsList(mModel.phoneNumber.get()!!)
    }

    /**
     * Hides the dialog, tags screen S22S, and shows an alert. The inline listener starts
     * OverrideLoginCoroutine under launchProgress, and CheckAccountStatusOverrideListener is
     * passed as the other handler.
     */
    fun checkAccountStatusOverride() {

        //loading
        mApiProcess.uiComponent.hideProgressDialog()

        tag(Beagle.ScreenTag.S22S)
        AlertUtil.show(mActivity,
            mActivity.getString(R.string.belveren_sdk_login_page_override_alert_message),
            CheckAccountStatusOverrideListener(),
            DialogInterface.OnClickListener { _, _ ->
                MainScope().launchProgress(
                    mApiProcess.uiComponent,
                    block = OverrideLoginCoroutine(this)
                )
            }
        )

    }

    //send auth sms api =======================================
     fun newApiCall_SendAuthSMS(): CommonApiCall = SendAuthSMSApiCall()

     /**
      * The request carries smsAuthType.type and the resend flag. On success, the number opened on
      * the verify page is read from mModel at that moment, not from the captured cellPhone.
      */
     fun newApiCallback_SendAuthSMS(
         cellPhone: String,
         smsAuthType: SMSType,
         appToken: String,
         isResend: Boolean
     ):
             CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS> {

         return object :
             CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS>() {
             override fun getResDataClass(): Class<ResSendAuthSMS>
                     = ResSendAuthSMS::class.java

             override suspend fun prepareReqData()
                     = ReqSendAuthSMS(cellPhone, smsAuthType.type, appToken, isResend)

             override suspend fun onResponseDataSuccess(resDecObj: ResSendAuthSMS) {

                 mApiProcess.uiComponent.hideProgressDialog()
                 // AuthCode from the response goes to the SMS verify page, with null as the last
                 // argument.
                 mInterface.onPageSMSVerify(smsAuthType, mModel.phoneNumber.get()!!, resDecObj.AuthCode, null)

             }

             /**
              * The default error handling runs first; the dialog is hidden afterwards, so an error
              * never leaves it showing.
              */
             override suspend fun onError(e: Throwable) {

                 super.onError(e)

                 mApiProcess.uiComponent.hideProgressDialog()

             }
         }
     }


}
