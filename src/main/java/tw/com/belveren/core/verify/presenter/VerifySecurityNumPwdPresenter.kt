/*
 * Verifies the user's identity with a six-digit numeric security password and decides whether the
 * pattern and biometric alternatives are shown. loadUserInfo must run before the show methods and
 * getEPaymentAccount, because they read the cached userInfo. Typing the sixth digit triggers
 * onConfirm, which runs a password check request under a progress indicator. For some verify types
 * it then chains a preference update when the stored verification type is not NUM_PWD. The check
 * callback stores the session ID and auth token that onVerifySecurityNumPwdOk later returns to the
 * view, and it turns server errors into hints, navigation or a duplicate-login failure.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context
import android.content.Intent
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.req.model.ReqCheckSecurityPwd
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckSecurityPwd
import tw.com.belveren.core.manager.model.ErrorCodeVerifyIdentity
import tw.com.belveren.core.manager.model.ResVerifyIdentity
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.memberprefs.SecurityVerificationType
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityNumPwdType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel
import v1.Beagle

/*
    使用數字安全密碼來驗證身份
 */
class VerifySecurityNumPwdPresenter(
    private val model: VerifySecurityNumPwdModel,
    private val view: ViewI,
    val verifyType: VerifySecurityNumPwdType,
    val backAction: VerifySecurityBackAction,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
    private val lifecycleScope: CoroutineScope
) {
    /**
     * Callbacks the presenter uses to navigate to other verification screens and to deliver a
     * success or error result, optionally carrying an Intent.
     */
    interface ViewI {
        fun toForgetSecurityNumPwd()
        fun toSecurityPattern(
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction
        )
        fun toSecurityBiometric(
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction
        )

        fun onVerifySecurityNumPwdOk(data: Intent? = null)
        fun clearPassword()
        fun onVerifyError(data: Intent? = null)
    }

    /**
     * Stays null until loadUserInfo runs, so the getters below fall back to an empty string or
     * false.
     */
    private var userInfo: UserInfo? = null

    fun loadUserInfo() {
        userInfo = UserInfoUtil.getUserInfo(prefs)
    }

    fun getEPaymentAccount() = userInfo?.belveRenAccount ?: ""

    /**
     * The pattern shortcut is shown only when graphicLockStatus is true, and it stays hidden when
     * no user info is loaded.
     */
    fun showToSecurityPatternIfEnable() {
        model.showToSecurityPattern.set(userInfo?.graphicLockStatus ?: false)
    }

    /**
     * Both conditions must hold. For example, a device reporting Yes with an empty stored
     * fingerPrintPwd still hides the biometric option.
     */
    fun showToSecurityBiometricIfEnable(ctx: Context) {
        val hasRegister = BiometricUtil.checkDeviceBiometric(ctx) == DeviceBiometricStatus.Yes
        val isBeenRegister = userInfo?.fingerPrintPwd?.isNotEmpty() == true
        model.showToSecurityBiometric.set(hasRegister && isBeenRegister)
    }

    fun toForgetSecurityNumPwd() {
        view.toForgetSecurityNumPwd()
        tag(Beagle.ActionTag.A67)
    }

    fun toSecurityPattern() {
        // Passes the converted verify type and the same backAction, so the pattern screen finishes
        // the same way this screen would.
        view.toSecurityPattern(verifyType.getVerifyType(), backAction)
        tag(Beagle.ActionTag.A99)
    }

    fun toSecurityBiometric() {
        view.toSecurityBiometric(verifyType.getVerifyType(), backAction)
        tag(Beagle.EventTag.E2)
        tag(Beagle.ActionTag.A70)
    }

    /**
     * Submits automatically only at exactly MAX_PWD_LEN characters. Five digits do nothing, and
     * the hint is cleared before the request starts.
     */
    fun onFieldNumPwdTextChanged(pwd: String) {
        if (pwd.length == MAX_PWD_LEN) {
            model.numPwdHint.set("")
            onConfirm(pwd)
            tag(Beagle.ActionTag.A63)
        }
    }

    fun onConfirm(pwd: String) {
        // Maps the verify type to the numeric authType sent with the request. For example,
        // Strengthen gives 4 and VerifyIdentity gives 9, while Common, CommonLaunch and
        // SetSecurity all give 0. The when is used as an expression, so every type must map to a
        // value.
        fun oldAuthType() = when (verifyType) {
            VerifySecurityNumPwdType.Common, VerifySecurityNumPwdType.CommonLaunch, VerifySecurityNumPwdType.SetSecurity -> 0
            VerifySecurityNumPwdType.ChangeDevice -> 1
            VerifySecurityNumPwdType.ChangeSessionId -> 2
            VerifySecurityNumPwdType.Mature -> 3
            VerifySecurityNumPwdType.Strengthen -> 4
            VerifySecurityNumPwdType.VerifyIdentity -> 9
        }

        // isOk is local to this coroutine. The progress block sets it, and the code after join
        // reads it.
        lifecycleScope.launch(Dispatchers.Main) {
            var isOk = false
            val job = launchProgress(apiProcess.uiComponent) {
                try {
                    // The initialised data source feeds the check call, and the optional
                    // preference update is chained from the check call's result instead.
                    val dataSource = apiProcess.init()


                    val apiCallCheck =
                        apiProcess.callApi(
                            dataSource,
                            newApiCall_CheckSecurityPwd(),
                            newApiCallback_CheckSecurityPwd(
                                pwd = pwd,
                                authType = oldAuthType(),
                                apiCallBehavior = when (verifyType) {
                                    // Every verify type currently gets ApiCallBehavior.OnlyOne in
                                    // both branches.
                                    VerifySecurityNumPwdType.Common, VerifySecurityNumPwdType.CommonLaunch, VerifySecurityNumPwdType.ChangeSessionId, VerifySecurityNumPwdType.ChangeDevice, VerifySecurityNumPwdType.Strengthen -> ApiCallBehavior.OnlyOne
                                    VerifySecurityNumPwdType.SetSecurity, VerifySecurityNumPwdType.Mature, VerifySecurityNumPwdType.VerifyIdentity -> ApiCallBehavior.OnlyOne
                                }
                            )
                        )

                    // Reads the locally stored member preferences. When they already say NUM_PWD,
                    // no update request is sent.
                    val isSecurityTypeByPwd =
                        MemberPreferencesHelper.fromJson(prefs).SecurityVerificationType == SecurityVerificationType.NUM_PWD
                    if (!isSecurityTypeByPwd) {
                        // switch the member's security verification type to the number password
                        when (verifyType) {
                            // These verify types never change the stored verification type.
                            VerifySecurityNumPwdType.SetSecurity,
                            VerifySecurityNumPwdType.Mature,
                            VerifySecurityNumPwdType.VerifyIdentity -> Unit
                            VerifySecurityNumPwdType.Common,
                            VerifySecurityNumPwdType.CommonLaunch,
                            VerifySecurityNumPwdType.ChangeSessionId,
                            VerifySecurityNumPwdType.ChangeDevice,
                            VerifySecurityNumPwdType.Strengthen -> {
                                // Takes apiCallCheck as its first argument, so the update is
                                // issued from the outcome of the password check.
                                apiProcess.callApi(
                                    apiCallCheck,
                                    MemberPreferencesHelper.newApiCall_UpdateMemberPreferences(),
                                    newApiCallback_UpdateMemberPreferences(ApiCallBehavior.OnlyOne)
                                )
                            }
                        }
                    }

                    // Reached only when neither call threw. Any exception leaves isOk false, and
                    // user-facing error handling comes from the callback's onErrorConsume.
                    isOk = true
                } catch (e: Exception) {

                }
            }
            // Waiting for the progress job ensures isOk holds the final outcome before it is
            // checked.
            job.join()

            if (isOk) {
                onVerifySecurityNumPwdOk()
            }
        }
    }

    /**
     * Records the verification status for this verify type, then returns a success result carrying
     * the token saved by the check callback, or an empty string if none arrived.
     */
    fun onVerifySecurityNumPwdOk() {
        VerifyUtil.setVerifySecurityStatus(prefs, verifyType)
        val intent = Intent().apply {
            putExtra(
                ResVerifyIdentity.tag(),
                ResVerifyIdentity.success(model.authResultToken)
            )
        }
        view.onVerifySecurityNumPwdOk(intent)
    }

    /**
     * Records the same status as a successful verification but does not notify the view.
     */
    fun resetSecurityNumPwdOk() = VerifyUtil.setVerifySecurityStatus(prefs, verifyType)

    private fun newApiCall_CheckSecurityPwd() = object : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // Sends the request data and headers held by the CommonApiCall base to the member
            // service's checkSecurityPwd endpoint.
            return apiServiceGetter.getMember(ctx).checkSecurityPwd(reqParams.data, reqHeaders)
        }
    }

    private fun newApiCallback_CheckSecurityPwd(
        pwd: String,
        authType: Int,
        apiCallBehavior: ApiCallBehavior
    ) = object : CommonApiCallback<ReqCheckSecurityPwd, ResCheckSecurityPwd>(apiCallBehavior) {
        override fun getResDataClass(): Class<ResCheckSecurityPwd> = ResCheckSecurityPwd::class.java

        // The request carries the typed password together with the authType computed in onConfirm.
        override suspend fun prepareReqData() = ReqCheckSecurityPwd(pwd, authType)

        override suspend fun onResponseDataSuccess(resDecObj: ResCheckSecurityPwd) {
            model.numPwdHint.set("")
            // Saves the returned session ID to prefs, and saves the token to the model for
            // onVerifySecurityNumPwdOk. A null token becomes "".
            prefs.setSecuritySessionID(resDecObj.SessionID)
            model.authResultToken = resDecObj.AuthResultToken ?: ""
        }

        // Hides the progress dialog and clears the hint first, and returns false on every path.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            apiProcess.uiComponent.hideProgressDialog()
            model.numPwdHint.set("")

            when (e) {
                is ResRtnCodeException -> {
                    val resError = e.responseData

                    when {
                        // too many failed attempts
                        (resError.rtnCode == ResCheckSecurityPwd.RtnCodeFailTooManyTimes) -> {
                            // After too many failures the flag is persisted and the verify
                            // timestamp is closed. Once the error presenter finishes, the field is
                            // cleared and the user is sent to the forgotten-password screen.
                            prefs.setSecurityFailTooManyTimes(true)
                            VerifyUtil.closeVerifySecurityTimestamp(prefs)
                            apiErrorPresenter.handleError(e) { _, _ ->
                                view.clearPassword()
                                view.toForgetSecurityNumPwd()
                            }
                        }
                        // wrong password
                        (resError.rtnCode == ResCheckSecurityPwd.RtnCodeFail) -> {
                            // A wrong password shows the server's message as the hint and clears
                            // the field, without going through the error presenter.
                            model.numPwdHint.set(resError.rtnMsg)
                            view.clearPassword()
                        }
                        else -> {
                            // Any other return code gets the generic error handling, followed by
                            // clearing the field.
                            apiErrorPresenter.handleError(e) { _, _ ->
                                view.clearPassword()
                            }
                        }
                    }

                    return false
                }
                is ResSignVerifyFalseException -> {
                    // Only a VerifyIdentity check whose transCode matches DuplicatedLogin is
                    // reported as a duplicate login. Other signature failures fall through to the
                    // base handling.
                    if (verifyType == VerifySecurityNumPwdType.VerifyIdentity) {
                        if (e.responseBody?.transCode == ApiTransCode.DuplicatedLogin.code) {
                            onDuplicateLogin()
                            return false
                        }
                    }
                }
            }

            // Exceptions not handled above, including the ones that fell through, reach the base
            // class handling.
            super.onErrorConsume(e)
            return false
        }

    }

    /**
     * Reports a failed identity verification to the view, with the duplicate-login error code in
     * place of a success result.
     */
    private fun onDuplicateLogin() {
        val data = Intent().apply {
            putExtra(
                ResVerifyIdentity.tag(),
                ResVerifyIdentity.fail(ErrorCodeVerifyIdentity.DUPLICATE_LOG_IN)
            )
        }

        view.onVerifyError(data)
    }

    private fun newApiCallback_UpdateMemberPreferences(apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse> {
        return object : CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse>(apiCallBehavior) {
            override fun getResDataClass() = BaseResponse::class.java

            /**
             * Assigned in prepareReqData and read in onResponseDataSuccess, so the success handler
             * depends on prepareReqData having run first.
             */
            private lateinit var req: ReqUpdateMemberPreferences

            override suspend fun prepareReqData(): ReqUpdateMemberPreferences {
                // Copies the current stored preferences, sets SecurityVerificationType to 1 and
                // converts the result into an update request.
                val req =
                    MemberPreferencesHelper.fromJson(prefs).apply { SecurityVerificationType = 1 }
                        .let { MemberPreferencesHelper.toReqUpdateMemberPreferences(it) }
                this.req = req
                return req
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                // Writes the same request back to shared preferences only after the server accepts
                // it, so a failed update leaves the local preferences unchanged.
                MemberPreferencesHelper.updateSharedPrefs(prefs, req)  // sync after update succeed
            }
        }
    }

    companion object {
        /**
         * Password length at which onFieldNumPwdTextChanged submits automatically.
         */
        const val MAX_PWD_LEN = 6
    }
}
