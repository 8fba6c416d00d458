/*
 * Decides which verification screens VerifySecurityActivity opens for one flow.
 * checkSDKVersionAndVerify runs first: it sends CheckAppSdk, then GetAppXmlSetting when the app
 * config needs updating, and calls verify only when no call threw. verify picks the pattern screen
 * or the six-digit password screen and may add the biometric screen. It reads the login info and
 * member preferences from prefs on every call.
 */
package tw.com.belveren.core.verify.presenter

import android.app.Activity

import kotlinx.coroutines.CoroutineScope

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.api.process.CheckAppSdkApiCall
import tw.com.belveren.core.api.process.GetAppXmlSettingApiCall
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetAppXmlSetting
import tw.com.belveren.core.api.res.model.ResCheckAppSdk
import tw.com.belveren.core.api.res.model.ResGetAppXmlSetting
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigUpdater
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.memberprefs.SecurityVerificationType
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityBiometricType
import tw.com.belveren.core.verify.VerifySecurityNumPwdType
import tw.com.belveren.core.verify.VerifySecurityPatternType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.VerifyUtil

/**
 * Chooses how VerifySecurityActivity verifies the member: the pattern when the member set one and
 * prefers it (member preference SecurityVerificationType, and the flow has a pattern variant), else
 * the six-digit password; biometrics go on top when the flow has a biometric variant, the member
 * enabled it and the device can. The SDK version is checked with the server first.
 */
class VerifySecurityPresenter(
    private val view: ViewI,
    val verifyType: VerifySecurityType,
    val backAction: VerifySecurityBackAction,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
    private val appConfigUpdater: AppConfigUpdater,
    private val scope: CoroutineScope
) {
    /**
     * Each method opens one kind of verification screen with the flow's own variant and back
     * action.
     */
    interface ViewI {
        fun toVerifySecurityNumPwd(verifyType: VerifySecurityNumPwdType, backAction: VerifySecurityBackAction)
        fun toVerifySecurityPattern(verifyType: VerifySecurityPatternType, backAction: VerifySecurityBackAction)
        fun toVerifySecurityBiometric(verifyType: VerifySecurityBiometricType, backAction: VerifySecurityBackAction)
    }

    companion object {
        /** The caller's back action, else: flows the SDK forces (launch, device change, strengthen, session) leave the SDK, the others go back. */
        fun evaluateBackAction(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction?): VerifySecurityBackAction =
            backAction ?: when (verifyType) {
                // Example: a null backAction with ChangeDevice gives LeaveSdk, and a null one with
                // Common gives Back; a non-null backAction is always returned unchanged.
                VerifySecurityType.CommonLaunch, VerifySecurityType.ChangeDevice,
                VerifySecurityType.Strengthen, VerifySecurityType.ChangeSessionId -> VerifySecurityBackAction.LeaveSdk
                else -> VerifySecurityBackAction.Back
            }
    }

    /** The member's login info as stored by GetLoginInfo (null before the first log-in). */
    private val userInfo: UserInfo?
        get() = JsonUtil.fromJson(prefs.getUserInfo(), UserInfo::class.java)

    /** The member has a biometric key registered (login info's FingerPrintPwd). */
    val isEnableSecurityBiometric: Boolean
        get() = !userInfo?.fingerPrintPwd.isNullOrEmpty()

    /**
     * The progress indicator covers the whole sequence; verify runs only when no call threw.
     */
    fun checkSDKVersionAndVerify(activity: Activity, verifyType: VerifySecurityType) {
        scope.launchProgress(apiProcess.uiComponent) {
            try {
                val api = apiProcess.callApi(apiProcess.init(), CheckAppSdkApiCall(),
                    object : CommonApiCallback<BaseRequest, ResCheckAppSdk>(ApiCallBehavior.First) {
                        override fun getResDataClass() = ResCheckAppSdk::class.java
                        override suspend fun prepareReqData() = BaseRequest()
                        override suspend fun onResponseDataSuccess(resDecObj: ResCheckAppSdk) {
                            // Any non-zero ResultType stops the sequence before the config step;
                            // the exception carries the type and update URL to the undismissable
                            // alert in the catch.
                            if (resDecObj.ResultType != 0) throw SdkVersionNotValidException(resDecObj.ResultType, resDecObj.UpdateUrl)
                            // A missing LastXMLTime is stored as 0.
                            AppConfigUpdater.setServerLastUpdateTimestamp(resDecObj.LastXMLTime ?: 0L)
                        }
                    })
                // Skipped when no update is needed; CheckAppSdk is then the only call in the
                // sequence.
                if (appConfigUpdater.isNeedToUpdate()) {
                    apiProcess.callApi(api, GetAppXmlSettingApiCall(),
                        object : CommonApiCallback<ReqGetAppXmlSetting, ResGetAppXmlSetting>(ApiCallBehavior.Last) {
                            override fun getResDataClass() = ResGetAppXmlSetting::class.java
                            override suspend fun prepareReqData() = ReqGetAppXmlSetting("1")
                            override suspend fun onResponseDataSuccess(resDecObj: ResGetAppXmlSetting) =
                                appConfigUpdater.update(resDecObj.xml, 1, prefs)
                        })
                }
                // Hidden by hand before verify, because the verification screens open while the
                // coroutine is still inside launchProgress.
                apiProcess.uiComponent.hideProgressDialog()
                verify(activity)
            } catch (e: SdkVersionNotValidException) {
                // The alert can't be dismissed, so the member can't continue with an SDK version
                // the server rejected.
                AlertUtil.showSdkVerInvalidAlertAndNotDismiss(activity, e)
            } catch (e: Exception) {
                // told by the callbacks' error presenter
            }
        }
    }

    fun verify(activity: Activity) {
        // The pattern screen needs three things: the flow has a pattern variant, the login info
        // says a pattern is set, and the member chose PATTERN in preferences. Example: a pattern
        // is set but the preference is not PATTERN, so the password screen opens.
        val pattern = verifyType.pattern
        val isPattern = pattern != null && userInfo?.graphicLockStatus == true &&
                MemberPreferencesHelper.fromJson(prefs).SecurityVerificationType == SecurityVerificationType.PATTERN
        // pattern!! can't fail, because isPattern is true only when pattern is not null.
        if (isPattern) view.toVerifySecurityPattern(pattern!!, backAction)
        else view.toVerifySecurityNumPwd(verifyType.numPwd, backAction)
        // The biometric screen comes in addition to the screen chosen above, never instead of it.
        // It needs the flow's biometric variant, a stored biometric key and a device that reports
        // Yes.
        val biometric = verifyType.biometric
        if (biometric != null && isEnableSecurityBiometric &&
            BiometricUtil.checkDeviceBiometric(activity) == DeviceBiometricStatus.Yes) {
            view.toVerifySecurityBiometric(biometric, backAction)
        }
    }

    /** A reset password counts as verified. */
    fun resetSecurityNumPwdOk() = VerifyUtil.setVerifySecurityStatus(prefs, verifyType)
}
