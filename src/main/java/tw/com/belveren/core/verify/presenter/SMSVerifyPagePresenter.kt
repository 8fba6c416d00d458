/*
 * Drives an SMS one-time-code verification screen and the network calls that follow a correct
 * code. setBundle loads the verification type, phone number, ID number and optional auth code into
 * SMSVerifyPageModel, and init then starts the resend countdown, may pre-fill the code and may
 * send an SMS straight away. Each text change is format-checked, and a valid code starts a chain
 * of requests. Each request is built from a matching newApiCall_/newApiCallback_ pair, and the
 * NetworkApi handle returned by one call is passed into the next. setBundle must run before init,
 * and init before registerReceiver, because those steps read model fields or the lateinit receiver
 * and countdown that earlier steps set.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils

import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.TrackingURL
import com.belveren.trackingsdk.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqCheckAuthSMS
import tw.com.belveren.core.api.req.model.ReqSendAuthSMS
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckAuthSMS
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.api.res.model.ResGetMemberPreferences
import tw.com.belveren.core.api.res.model.ResSendAuthSMS
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.env.EnvPermissions
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.PPCountDownTime
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.verify.SMSBroadcastReceiver
import tw.com.belveren.core.verify.SMSType
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.SMSVerifyPageModel

import v1.Beagle

/**
 * Holds no state of its own besides the receiver and the countdown. Everything the screen shows
 * lives in mModel, so the presenter writes results there and the page reads them.
 */
class SMSVerifyPagePresenter(
    private val mActivity: BaseActivity,
    private val mModel: SMSVerifyPageModel,
    private val view: View,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
    private val regExpFactory: RegExpFactory,
    private val mLoginRegisterViewModel: LoginRegisterViewModel?,
) {
    /**
     * Called only after every request in callApi's chain has finished without throwing.
     */
    interface View {
        fun onVerifySmsOk()
    }

    private val checkFieldUtil = FieldCheckUtil(regExpFactory)
    /**
     * 60 * 1000 = 60000 ms is the full resend wait. With the 1000 ms tick used in
     * initSMSOTPCountDownTime, the button counts down from about 60s.
     */
    private val SMS_STOP_TIME = 60 * 1000L
    /**
     * Read once at construction. It gates two things: whether setBundle stores field_auth_code,
     * and whether autoInputAuthCode writes anything.
     */
    private val isAutoAuthCode = EnvPermissions(mActivity).init().isAutoAuthCode()
    /**
     * Both lateinit fields are assigned only through init. Calling registerReceiver,
     * unregisterReceiver, startSMSOTPCountDownTime or cancelSMSOTPCountDownTime earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSMSBroadcastReceiver: SMSBroadcastReceiver
    private lateinit var mSMSOTPCountDownTime: SMSOTPCountDownTime

    fun init() {
        // The receiver is given the model's smsOTP field, the same field the user types into.
        mSMSBroadcastReceiver = SMSBroadcastReceiver(mModel.smsOTP)
        initSMSOTPCountDownTime()
        startSMSOTPCountDownTime()
        // Uses the authCode that setBundle stored, which is null when auto-fill is off.
        autoInputAuthCode(mModel.authCode.get())
        // When set, a send request goes out at once, and its success handler restarts the
        // countdown that was just started.
        if (mModel.isSendSmsFirst) {
            onSMSRestart()
        }
    }

    fun autoInputAuthCode(authCode: String?) {
        if (isAutoAuthCode) {
            if (!TextUtils.isEmpty(authCode)) {
                // Drops the last character, so "1234567" becomes "123456". Null or empty codes are
                // skipped, and a one-character code becomes an empty string.
                mModel.smsOTP.set(authCode!!.substring(0, authCode.length - 1))
            }
        }
    }

    fun setBundle(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // The stored Serializable is cast to SMSType. Any other type there throws
        // ClassCastException, and a missing key keeps the current smsType.
        val smsType = bundle.getSerializable("field_sms_type")
        if (smsType != null) {
            // 驗證類型
            mModel.smsType = smsType as SMSType
        }

        val cellphone = bundle.getString("field_cellphone")
        if (cellphone != null) {
            // 手機號碼
            mModel.cellphone = cellphone
        }

        // When auto-fill is off, authCode keeps whatever value it already had.
        if (isAutoAuthCode) {
            mModel.authCode.set(bundle.getString("field_auth_code"))
        }

        // Unlike the fields above, these two are always overwritten. Missing keys give null and
        // false.
        mModel.idNo = bundle.getString("field_id_no")
        mModel.isSendSmsFirst = bundle.getBoolean("FIELD_IS_SEND_SMS_FIRST", false)
    }

    /**
     * Only gaining focus is tracked; losing focus does nothing.
     */
    fun onFocusChange(v: android.view.View, hasFocus: Boolean) {
        if (hasFocus) {
            tag(Beagle.EventTag.E40)
        }
    }

    fun onBack() {
        tag(Beagle.ActionTag.A60)
    }

    /**
     * Every edit re-runs validation. Any edit that leaves a well-formed code sends a new verify
     * request, even if that code was sent before.
     */
    fun afterSmsOTPChanged(editable: Editable) {
        checkAllField(editable)
    }

    // 簡訊驗證碼格式正確才送出驗證
    private fun checkAllField(editable: Editable) {
        // Clearing first removes a stale format or server message as soon as the text changes.
        var isAllFieldOk = true
        mModel.apply {
            smsOTPWarning.set("")
            // 簡訊驗證碼
            if (!this@SMSVerifyPagePresenter.checkFieldUtil.checkWithRtnErr(FieldType.AuthCode, editable.toString()).isOk) {
                isAllFieldOk = false
                // The hint text is looked up by its key in the regex factory and shown under the
                // field.
                smsOTPWarning.set(this@SMSVerifyPagePresenter.regExpFactory.getRegexHint("RegexHint031"))
                tag(Beagle.EventTag.E41)
            }
        }
        if (isAllFieldOk) {
            callApi(editable.toString())
            tag(Beagle.ActionTag.A62)
        }
    }

    private fun callApi(smsOTP: String) {
        // A new MainScope is created for each attempt, and launchProgress ties it to
        // apiProcess.uiComponent for the duration of the chain.
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // The handle from init seeds the chain. Each callApi returns the handle for the
                // next step, which is why tempRes is reassigned and cast each time. First, Middle
                // and Last label each call's position in the chain.
                var tempRes: Any? = apiProcess.init()
                tempRes =
                    apiProcess.callApi(
                        tempRes as NetworkApi,
                        newApiCall_CheckAuthSMS(),
                        newApiCallback_CheckAuthSMS(
                            mModel.cellphone,
                            mModel.smsType,
                            smsOTP,
                            PrefsDataSource.getUserInfoToken(),
                            ApiCallBehavior.First,
                        ),
                    )

                // Runs for every SMS type, right after the code is accepted.
                tempRes =
                    apiProcess.callApi(
                        tempRes as NetworkApi,
                        newApiCall_GetLoginInfo(),
                        newApiCallback_GetLoginInfo(ApiCallBehavior.Middle),
                    )

                // Number of requests by type: REGISTER makes six (check code, login info, terms,
                // verify status, maintain status, preferences). LOGIN and LOGIN_OVERRIDE skip the
                // terms call and make five. Any other type makes three, ending with a
                // verify-status call marked Last.
                if (mModel.smsType == SMSType.LOGIN || mModel.smsType == SMSType.REGISTER || mModel.smsType == SMSType.LOGIN_OVERRIDE) {
                    if (mModel.smsType == SMSType.REGISTER) {
                        tempRes =
                            apiProcess.callApi(
                                tempRes as NetworkApi,
                                newApiCall_ApproveMemberTerms(),
                                newApiCallback_ApproveMemberTerms(
                                    mLoginRegisterViewModel?.approvedTermsList,
                                    ApiCallBehavior.Middle,
                                ),
                            )
                    }

                    // CheckVerifyStatusApi takes apiProcess directly rather than the previous
                    // handle, and its exec result becomes the next handle.
                    tempRes =
                        CheckVerifyStatusApi(
                            apiProcess,
                            newApiCallback_CheckVerifyStatus(ApiCallBehavior.Middle),
                        ).exec()

                    // 取得維護狀態
                    tempRes =
                        apiProcess.callApi(
                            tempRes as NetworkApi,
                            newApiCall_GetMaintainStatus(),
                            newApiCallback_GetMaintainStatus(ApiCallBehavior.Middle),
                        )

                    // 取得會員偏好設定
                    tempRes =
                        apiProcess.callApi(
                            tempRes as NetworkApi,
                            newApiCall_GetMemberPreferences(),
                            newApiCallback_GetMemberPreferences(ApiCallBehavior.Last),
                        )

                    // Reached only if no earlier call threw. An exception jumps to the catch
                    // below, which ends the coroutine without notifying the view.
                    verifySmsOk()
                } else {
                    CheckVerifyStatusApi(
                        apiProcess,
                        newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last),
                    ).exec()

                    verifySmsOk()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The SMS retriever is started before the receiver is registered for its broadcast action. On
     * API 33 and above, the receiver is registered with the explicit not-exported flag.
     */
    fun registerReceiver() {
        VerifyUtil.startSmsRetriever(mActivity)
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        if (Build.VERSION.SDK_INT >= 33) {
            mActivity.registerReceiver(
                mSMSBroadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        }else{
            mActivity.registerReceiver(mSMSBroadcastReceiver, filter)
        }
    }

    /**
     * Must be paired with a prior registerReceiver. Android throws IllegalArgumentException when
     * asked to unregister a receiver that is not registered.
     */
    fun unregisterReceiver() {
        mActivity.unregisterReceiver(mSMSBroadcastReceiver)
    }

    /**
     * Called from the GetLoginInfo JSON success handler. REGISTER sends onRegisterCompleted, the
     * two login types send onLogin, and any other type sends nothing.
     */
    fun sendEvent() {
        when (mModel.smsType) {
            SMSType.REGISTER -> {
                BelveRenEventBroadcaster.sendEvent(mActivity, EventType.onRegisterCompleted)
            }
            SMSType.LOGIN, SMSType.LOGIN_OVERRIDE -> {
                BelveRenEventBroadcaster.sendEvent(mActivity, EventType.onLogin)
            }
            else -> {}
        }
    }

    /**
     * Resets the button to disabled with its plain label and builds a fresh 60000 ms / 1000 ms
     * countdown. The old object is replaced without being cancelled, so callers that restart must
     * cancel first, as the resend success handler does.
     */
    fun initSMSOTPCountDownTime() {
        // 元件初始化都為disable, true顯示在畫面, 等待倒數結束會變為enable
        mModel.restartButtonEnabled.set(false)
        mModel.restartButtonText.set(
            mActivity.getString(R.string.belveren_sdk_sms_verify_page_button_determine_restart),
        )
        mModel.checkInit.set(true)
        mSMSOTPCountDownTime = SMSOTPCountDownTime(mActivity, mModel, SMS_STOP_TIME, 1000L)
        // 初始化倒數計時值
        mSMSOTPCountDownTime.init()
        mSMSOTPCountDownTime.initStartTime()
    }

    /**
     * E38 is tagged on every start, including restarts after a resend.
     */
    fun startSMSOTPCountDownTime() {
        mSMSOTPCountDownTime.start()
        tag(Beagle.EventTag.E38)
    }

    fun cancelSMSOTPCountDownTime() {
        mSMSOTPCountDownTime.cancel()
    }

    /**
     * Unlike callApi, this request runs without launchProgress and without a try/catch. The A61
     * tag fires as soon as the coroutine is launched, not when the response arrives.
     */
    fun onSMSRestart() {
        MainScope().launch {
            var tempRes: Any? = apiProcess.init()
            apiProcess.callApi(
                tempRes as NetworkApi,
                newApiCall_SendAuthSMS(),
                newApiCallback_SendAuthSMS(
                    mModel.cellphone,
                    mModel.smsType.type,
                    PrefsDataSource.getUserInfoToken(),
                    mModel.idNo,
                    true,
                ),
            )
        }
        tag(Beagle.ActionTag.A61)
    }

    private fun verifySmsOk() {
        view.onVerifySmsOk()
    }

    private fun newApiCall_SendAuthSMS(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                // Sends the prepared reqParams.data with reqHeaders through the member service;
                // the other newApiCall_ factories differ only in the endpoint.
                return apiServiceGetter.getMember(ctx).sendAuthSMS(reqParams.data, reqHeaders)
            }
        }
    }

    /**
     * isResend is passed as true by the only caller shown, onSMSRestart. idNo is set after
     * construction because it is not a constructor argument.
     */
    private fun newApiCallback_SendAuthSMS(
        cellPhone: String,
        smsAuthType: Int,
        appToken: String,
        idNo: String? = null,
        isResend: Boolean,
    ): CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS> {
        return object : CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS>() {
            override suspend fun prepareReqData(): ReqSendAuthSMS {
                return ReqSendAuthSMS(
                    phoneNumber = cellPhone,
                    smsAuthType = smsAuthType,
                    appToken = appToken,
                    isResend = isResend,
                ).apply {
                    this.idno = idNo
                }
            }

            /**
             * Restarts the countdown in order: cancel the old one, build a new one, then start it.
             * The returned AuthCode is then stored and passed to the same pre-fill rule that init
             * uses.
             */
            override suspend fun onResponseDataSuccess(resDecObj: ResSendAuthSMS) {
                cancelSMSOTPCountDownTime()
                initSMSOTPCountDownTime()
                startSMSOTPCountDownTime()
                mModel.authCode.set(resDecObj.AuthCode)
                autoInputAuthCode(resDecObj.AuthCode)
            }

            override fun getResDataClass(): Class<ResSendAuthSMS> {
                return ResSendAuthSMS::class.java
            }

            /**
             * Returning true marks a return-code error as handled here. The not-logged-in code
             * also logs the user out and goes to login, and other codes get error handling with an
             * empty follow-up. Every other Throwable is left to the base class.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                return if (e is ResRtnCodeException) {
                    if (e.responseData.rtnCode == ResSendAuthSMS.RtnCodeTypeNotLoginStatusFail) {
                        apiErrorPresenter.handleError(e) { _, _ ->
                            UserInfoUtil.logoutGoToLogin(mActivity)
                        }
                    } else {
                        apiErrorPresenter.handleError(e) { _, _ ->
                        }
                    }
                    true
                } else {
                    super.onErrorConsume(e)
                }
            }
        }
    }

    private fun newApiCall_CheckAuthSMS(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).checkAuthSMS(reqParams.data, reqHeaders)
            }
        }
    }

    private fun newApiCallback_CheckAuthSMS(
        cellPhone: String,
        smsAuthType: SMSType,
        authCode: String,
        appToken: String,
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<ReqCheckAuthSMS, ResCheckAuthSMS> {
        return object : CommonApiCallback<ReqCheckAuthSMS, ResCheckAuthSMS>(apiCallBehavior) {
            override suspend fun prepareReqData(): ReqCheckAuthSMS {
                // appToken fills two constructor arguments.
                return ReqCheckAuthSMS(cellPhone, smsAuthType.type, authCode, appToken, appToken)
            }

            override fun getResDataClass(): Class<ResCheckAuthSMS> {
                return ResCheckAuthSMS::class.java
            }

            /**
             * REGISTER and the two login types also record a verify-security timestamp. Every type
             * stores the SessionID, and the !! throws NullPointerException if the response has
             * none.
             */
            override suspend fun onResponseDataSuccess(resDecObj: ResCheckAuthSMS) {
                when (smsAuthType) {
                    SMSType.REGISTER, SMSType.LOGIN, SMSType.LOGIN_OVERRIDE -> {
                        VerifyUtil.setVerifySecurityTimestamp(prefs)
                    }
                    else -> {}
                }
                prefs.setSecuritySessionID(resDecObj.SessionID!!)
            }

            /**
             * Common codes get generic handling, and the not-logged-in code forces logout. Any
             * other code shows the server's rtnMsg under the field, so the user can retype the
             * code.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                return if (e is ResRtnCodeException) {
                    val resData = e.responseData
                    if (apiErrorPresenter.isCommonResRtnCodeException(resData)) {
                        apiErrorPresenter.handleError(e) { _, _ ->
                        }
                    } else if (resData.rtnCode == ResCheckAuthSMS.RtnCodeTypeNotLoginStatusFail) {
                        apiErrorPresenter.handleError(e) { _, _ ->
                            UserInfoUtil.logoutGoToLogin(mActivity)
                        }
                    } else {
                        mModel.smsOTPWarning.set(resData.rtnMsg)
                    }
                    true
                } else {
                    super.onErrorConsume(e)
                }
            }
        }
    }

    private fun newApiCall_ApproveMemberTerms(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).approveMemberTerms(reqParams.data, reqHeaders)
            }
        }
    }

    private fun newApiCallback_ApproveMemberTerms(
        terms: List<Term>?,
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<ReqApproveMemberTerms, BaseResponse> {
        return object : CommonApiCallback<ReqApproveMemberTerms, BaseResponse>(apiCallBehavior) {
            override suspend fun prepareReqData(): ReqApproveMemberTerms {
                // terms is null when no LoginRegisterViewModel was passed to the presenter.
                return ReqApproveMemberTerms(
                    MultipleTerms = terms,
                    TermsType = 1, // 註冊
                    TermsMethod = ReqApproveMemberTerms.TERMS_METHOD_MULTIPLE,
                )
            }

            override fun getResDataClass(): Class<BaseResponse> {
                return BaseResponse::class.java
            }
        }
    }

    private fun newApiCall_GetLoginInfo(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).getLoginInfo(
                    encData = reqParams.data,
                    headers = this.reqHeaders,
                )
            }
        }
    }

    private fun newApiCallback_GetLoginInfo(
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        return object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResGetLoginInfo> {
                return ResGetLoginInfo::class.java
            }

            /**
             * The raw JSON is saved as user info, and only then is the login or register event
             * broadcast.
             */
            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsDataSource.setUserInfo(resJson)
                sendEvent()
            }

            /**
             * Calls the base handler first, then reports the member id to tracking.
             */
            override suspend fun onResponseDataSuccess(resDecObj: ResGetLoginInfo) {
                super.onResponseDataSuccess(resDecObj)
                updateTrackingUser(resDecObj.mid)
            }
        }
    }

    private fun newApiCallback_CheckVerifyStatus(
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        return object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResCheckVerifyStatus> {
                return ResCheckVerifyStatus::class.java
            }
        }
    }

    private fun newApiCall_GetMaintainStatus(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).getMaintainStatus(reqParams.data, reqHeaders)
            }
        }
    }

    private fun newApiCallback_GetMaintainStatus(
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<BaseRequest, ResGetMaintainStatus> {
        return object : CommonApiCallback<BaseRequest, ResGetMaintainStatus>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResGetMaintainStatus> {
                return ResGetMaintainStatus::class.java
            }
        }
    }

    private fun newApiCall_GetMemberPreferences(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).getMemberPreferences(reqParams.data, reqHeaders)
            }
        }
    }

    private fun newApiCallback_GetMemberPreferences(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetMemberPreferences> {
        return object : CommonApiCallback<BaseRequest, ResGetMemberPreferences>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResGetMemberPreferences> {
                return ResGetMemberPreferences::class.java
            }
        }
    }

    /**
     * Runs on the IO dispatcher in its own scope, so tracking requests never block the
     * verification chain. It fetches the launch app name first, then sends the two tracker
     * requests.
     */
    fun updateTrackingUser(mid: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            val appName = PrefsDataSource.getLaunchAppName()
            Tracker.getUCCURequest(
                appName,
                if ("prod" == "prod") TrackingURL.PROD else TrackingURL.STAGE,
            )
            Tracker.deviceInfoRequest(mid, "1.21.0", mActivity.applicationContext)
        }
    }

    /**
     * Receives the activity and model so that each tick can rewrite the restart button label shown
     * on the page.
     */
    class SMSOTPCountDownTime(
        var mActivity: BaseActivity,
        var mModel: SMSVerifyPageModel,
        mMillisInFuture: Long,
        mCountDownInterval: Long,
    ) : PPCountDownTime(mMillisInFuture, mCountDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59500 ms shows as "59s" after the label.
            val currentSeconds = millisUntilFinished / 1000
            LogUtil.log("onTick " + currentSeconds)
            mModel.restartButtonText.set(
                mActivity.getString(R.string.belveren_sdk_sms_verify_page_button_determine_restart) +
                    " " + currentSeconds + "s",
            )
            // A tick that reports exactly zero remaining time is treated as the end of the
            // countdown.
            if (millisUntilFinished == 0L) {
                onFinish()
            }
        }

        /**
         * Puts back the plain label without seconds and re-enables the restart button. That is the
         * only place in this code that enables it.
         */
        override fun onFinish() {
            LogUtil.log("onFinish ")
            mModel.restartButtonText.set(
                mActivity.getString(R.string.belveren_sdk_sms_verify_page_button_determine_restart),
            )
            mModel.restartButtonEnabled.set(true)
            tag(Beagle.EventTag.E39)
        }
    }
}
