/*
 * Drives a pattern (graphic lock) security verification screen. It loads the stored user info,
 * decides whether the biometric switch is offered, checks the entered pattern length, and on
 * confirm runs a check-graphic-lock API call. That call is followed by an
 * update-member-preferences call only when the saved verification type is not already pattern.
 * Results reach the screen through the model's observable fields and the ViewI callbacks, and
 * onVerifySecurityPatternOk fires only after the whole sequence finishes without an exception.
 * loadUserInfo must run before getEPaymentAccount or showToSecurityBiometricIfEnable, because both
 * read the cached userInfo.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckGraphicLock
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckGraphicLock
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.memberprefs.SecurityVerificationType
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityPatternType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.VerifySecurityPatternModel
import v1.Beagle

/**
 * 安全機驗證 FRAGMENT 中的樣板或圖形
 *
 * @param model Model data use to binding views
 * @param view To request UI component update
 * @param verifyType DIFFERENT ways to verify the security pattern
 * @param backAction BACK FROM THIS PAGE ACTION
 */
class VerifySecurityPatternPresenter(
    private val model: VerifySecurityPatternModel,
    private val view: ViewI,
    val verifyType: VerifySecurityPatternType,
    val backAction: VerifySecurityBackAction,

    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,

    private val ctx: Context,
    private val lifecycleScope: CoroutineScope,

) {

    /**
     * Cached snapshot that only loadUserInfo fills; it stays null until that call and is not
     * refreshed by anything else here.
     */
    private var userInfo: UserInfo? = null

    fun loadUserInfo(){
        userInfo = UserInfoUtil.getUserInfo(prefs)
    }

    fun getEPaymentAccount():String{
        // Gives an empty string when userInfo was never loaded or has no account, so callers never
        // get null.
        return userInfo?.belveRenAccount?:""
    }

    fun showToSecurityBiometricIfEnable(ctx:Context){
        val deviceBiometric = BiometricUtil.checkDeviceBiometric(ctx)
        val userFinger = userInfo?.fingerPrintPwd?:""
        // Both conditions must hold, for example a device status of Yes with no stored fingerprint
        // value gives false and hides the biometric option, and a null userInfo also gives false.
        val canUseBiometric = deviceBiometric == DeviceBiometricStatus.Yes && userFinger.length>0
        model.showToSecurityBiometric.set(canUseBiometric)
    }

    /**
     * 1. 切換至數字密碼驗證
     */
    fun toSecurityNumPwd() {
        // Only this switch resets the soft input mode; the biometric switch below navigates
        // without it.
        view.resetSoftInputMode()
        // The pattern-specific type is converted through getVerifyType into the VerifySecurityType
        // the view expects, and backAction is passed on unchanged.
        view.toSecurityNumPwd(verifyType.getVerifyType(), backAction)
        tag(Beagle.ActionTag.A96)
    }

    /**
     * 2. 切換至生物辨識驗證
     */
    fun toSecurityBiometric() {
        view.toSecurityBiometric(verifyType.getVerifyType(), backAction)
        tag(Beagle.ActionTag.A97)
    }

    /**
     * 3.1 設定驗證安全機成功狀態
     */
    fun resetSecurityNumPwdOk(){
        // Same status write that the success handler of the graphic lock check performs, keyed by
        // this presenter's verifyType.
        VerifyUtil.setVerifySecurityStatus(prefs, verifyType)
    }

    /**
     * 3.2 檢查 密碼 是否可發送 API
     */
    fun checkPwd(pwd: String): Boolean {
        var isOk = true
        var pwdHint = ""
        // Only length matters: 21 characters fails, sets the default error hint and clears the
        // input, while 20 characters, or an empty pattern, passes and clears the hint.
        val isTooLong = pwd.length>20
        if(isTooLong){//不能大於20碼驗證
            isOk = false
            pwdHint = ctx.getString(R.string.belveren_sdk_verify_security_pattern_pwd_error_default)
        }
        if (!isOk) {
            model.pwdHint.set(pwdHint)
            view.clearPassword()
        } else {
            model.pwdHint.set("")
        }
        return isOk
    }

    /**
     * 4. 請求 安全機驗證API
     */
    fun onConfirm(pwd: String) {
        // Runs on Main; isOk turns true only if every step inside launchProgress finishes without
        // throwing, and join makes the view callback wait for that.
        lifecycleScope.launch(Dispatchers.Main){
            var isOk = false
            val job = launchProgress(apiProcess.uiComponent){
                try {
                    var api = apiProcess.init()
                    val apiCallBehavior = ApiCallBehavior.OnlyOne
                    // 驗證類型對應的 authType
                    val authType = when (verifyType) {
                        // Each pattern type maps to a fixed authType sent with the request, for
                        // example Strengthen sends 4 and both launch and common verification send
                        // 0.
                        VerifySecurityPatternType.CommonLaunch, VerifySecurityPatternType.Common -> 0
                        VerifySecurityPatternType.ChangeDevice -> 1
                        VerifySecurityPatternType.ChangeSessionId -> 2
                        VerifySecurityPatternType.Strengthen -> 4
                    }
                    api = apiProcess.callApi(api, newApiCall_CheckGraphicLock(), newApiCallback_CheckGraphicLock(pwd,authType,apiCallBehavior))
                    // Member preferences are read after the check call returns, so they reflect
                    // prefs at that moment.
                    val memberPref = MemberPreferencesHelper.fromJson(prefs)
                    val isAlreadyPattern = memberPref.SecurityVerificationType == SecurityVerificationType.PATTERN
                    // When the saved type is already PATTERN, only the check call is made;
                    // otherwise the preference update runs second, reusing the same call behavior.
                    if(!isAlreadyPattern) {
                        api = apiProcess.callApi(api, MemberPreferencesHelper.newApiCall_UpdateMemberPreferences(), newApiCallback_UpdateMemberPreferences(apiCallBehavior))
                    }
                    isOk = true
                } catch (e: Exception) {
                    apiProcess.uiComponent.hideProgressDialog()
                }
            }
            job.join() // 等待作業完成
            if(isOk){
                view.onVerifySecurityPatternOk()
            }
        }
    }

    /**
     * 檢核圖形鎖 [newApiCall_CheckGraphicLock]
     */
    private fun newApiCall_CheckGraphicLock():CommonApiCall{
        return object : CommonApiCall() {
            /**
             * Sends reqParams.data and reqHeaders to checkGraphicLock on the member service
             * obtained with ctx.
             */
            override suspend fun exec() = apiServiceGetter.getMember(ctx).checkGraphicLock(reqParams.data, reqHeaders)
        }
    }
    private fun newApiCallback_CheckGraphicLock(pwd: String, authType:Int, apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqCheckGraphicLock,ResCheckGraphicLock> = object : CommonApiCallback<ReqCheckGraphicLock,ResCheckGraphicLock>(apiCallBehavior){
        override suspend fun prepareReqData(): ReqCheckGraphicLock {
            // Request carries the entered pattern string as given together with the authType
            // chosen in onConfirm.
            return ReqCheckGraphicLock(pwd,authType)
        }
        override suspend fun onResponseDataSuccess(resDecObj: ResCheckGraphicLock) {
            // The returned SessionID is stored before the verification status is marked and E66 is
            // tagged.
            prefs.setSecuritySessionID(resDecObj.SessionID)
            VerifyUtil.setVerifySecurityStatus(prefs, verifyType)
            tag(Beagle.EventTag.E66)
        }
        override suspend fun onErrorConsume(e: Throwable):Boolean{
            apiProcess.uiComponent.hideProgressDialog()
            // Errors other than ResRtnCodeException go to the base handling and its result is
            // returned; the progress dialog is already hidden either way.
            if(e !is ResRtnCodeException){
                return super.onErrorConsume(e)
            }
            val responseData = e.responseData
            // Too many failures sets the fail flag in prefs, closes the verification timestamp
            // and, after the error is handled, clears input and opens the forget-password flow; a
            // plain failure shows the server's rtnMsg as the inline hint; any other code gets
            // generic handling plus clearing.
            if(responseData.rtnCode==ResCheckGraphicLock.RtnCodeFailTooManyTimes){
                prefs.setSecurityFailTooManyTimes(true)
                VerifyUtil.closeVerifySecurityTimestamp(prefs)
                apiErrorPresenter.handleError(e){
                    _, _ ->
                    this@VerifySecurityPatternPresenter.view.clearPassword()
                    this@VerifySecurityPatternPresenter.view.toForgetSecurityNumPwd()
                }
            }else if (responseData.rtnCode==ResCheckGraphicLock.RtnCodeFail){
                model.pwdHint.set(responseData.rtnMsg)
                this@VerifySecurityPatternPresenter.view.clearPassword()
            }else{
                apiErrorPresenter.handleError(e){
                    _, _ ->
                    this@VerifySecurityPatternPresenter.view.clearPassword()
                }
            }
            // Each return-code error path ends here, tagging E65 and returning false.
            tag(Beagle.EventTag.E65)
            return false
        }
        override fun getResDataClass() = ResCheckGraphicLock::class.java
    }

    /**
     * 若成功時更新的 preference 設定 [newApiCallback_UpdateMemberPreferences]
     */
    private fun newApiCallback_UpdateMemberPreferences(apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqUpdateMemberPreferences,BaseResponse> = object : CommonApiCallback<ReqUpdateMemberPreferences,BaseResponse>(apiCallBehavior){
        // Holds the exact request built in prepareReqData so a success writes that same data into
        // shared prefs; reading it before prepareReqData would throw.
        private lateinit var req : ReqUpdateMemberPreferences
        override suspend fun prepareReqData(): ReqUpdateMemberPreferences {
            val memberPref = MemberPreferencesHelper.fromJson(prefs)
            // Only the verification type is changed; every other preference loaded from stored
            // JSON is sent back as it was.
            memberPref.SecurityVerificationType = SecurityVerificationType.PATTERN
            val r = MemberPreferencesHelper.toReqUpdateMemberPreferences(memberPref)
            req = r
            return r
        }
        override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            MemberPreferencesHelper.updateSharedPrefs(prefs,req)
        }
        override fun getResDataClass() = BaseResponse::class.java
    }


    /**
     * Implemented by the screen; the presenter uses it for navigation, the success signal and
     * clearing the entered pattern after failures.
     */
    interface ViewI{

        fun resetSoftInputMode()

        /**
         * 切換至數字密碼驗證
         */
        fun toSecurityNumPwd(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)

        /**
         * 切換至生物辨識驗證
         */
        fun toSecurityBiometric(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)

        /**
         * 圖形驗證成功
         */
        fun onVerifySecurityPatternOk()

        /**
         * 切換至忘記安全密碼
         */
        fun toForgetSecurityNumPwd()

        /**
         * 清空密碼
         */
        fun clearPassword()
    }
}
