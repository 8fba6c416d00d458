/*
 * Decides which screen comes after login or registration, based on the member's verify-status next
 * step. toNextStep(Boolean, LaunchData?) takes one of two paths: it either calls the
 * CheckVerifyStatus API through NextStepPageCheckVerifyStatusCallback, or reads the last saved
 * status from prefs and routes at once. The Int overload of toNextStep is the single routing
 * point. There, a pending login-strengthen check overrides every next step; otherwise each
 * NextStepFlow value maps to one ViewI navigation, and any unknown value goes to the fail page.
 * isSkipVerifySecurityLaunchCommon separately tells callers whether a launch may skip the security
 * password check.
 */
package tw.com.belveren.core.register.presenter

import android.content.Context
import kotlinx.coroutines.MainScope
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.NextStepFlow
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.model.NextStepPageModel
import tw.com.belveren.core.scheme.AppSchemeType
import tw.com.belveren.core.scheme.AppSchemeUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.verify.CheckNeedSecurityVerification
import tw.com.belveren.core.verify.VerifySecurityType

class NextStepPagePresenter(
    private val model: NextStepPageModel,
    private val view: ViewI,
    internal val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
) {
    /**
     * Inherits the three security-reset actions and makes onNotHandleTheNextStep a no-op, so page
     * views do not have to implement it.
     */
    interface ViewI : NextStepForSecurityVerificationPresenter.ViewI {
        fun toVerifySecurity(verifyType: VerifySecurityType)
        fun toRegisterCompletePage()
        fun noNextStep()
        fun toExpireAuthIdentityPage()
        fun toExpireAuthIdentityForeignerPage()
        fun toMemberUpgradePage()
        fun toEntrancePage(nextStep: Int)
        fun toRegisterSetSecurityPassword()
        fun toReAgreeServiceTerms(termsType: TermsType)

        /**
         * 無法接 nextStep 時
         */
        fun toCheckNextStepFailPage(nextStep: Int)

        override fun onNotHandleTheNextStep(nextStep: Int) {}
    }

    private val logger = Logger(LogUtil.genTag(this))

    /**
     * 判斷 [LaunchData] 是否不需要加上安全裝置密碼驗證
     */
    fun isSkipVerifySecurityLaunchCommon(launchData: LaunchData?, ctx: Context): Boolean {
        // A null launch never skips verification.
        if (launchData == null) {
            return false
        }
        val checkVerifyStatus = UserInfoUtil.getCheckVerifyStatus(prefs)
        // Skipping requires a saved status whose nextStep equals SUCCESS. A missing status or a
        // null nextStep returns false.
        if (checkVerifyStatus?.nextStep != NextStepFlow.SUCCESS) {
            return false
        }
        return when (launchData.launchType) {
            LaunchType.PaymentConfirm, LaunchType.VerifyIdentity -> true
            LaunchType.UrlScheme -> {
                val scheme = AppSchemeUtil.parserSchemeData(ctx, launchData.schemeData)
                // For URL schemes, only onlineOrder and SUBSCRIPTION can skip. A scheme that fails
                // to parse gives a null type, which is not in the array, so the result is false.
                arrayOf(AppSchemeType.onlineOrder, AppSchemeType.SUBSCRIPTION).contains(scheme?.schemeType)
            }
            else -> false
        }
    }

    fun toNextStep(isNeedApiSync: Boolean, launchData: LaunchData? = null) {
        // When true, the status is fetched from the server and launchData is not used on that
        // path. When false, routing uses the saved status and passes launchData through.
        if (isNeedApiSync) {
            checkVerifyStatus()
        } else {
            autoNextStep(launchData)
        }
    }

    private fun autoNextStep(launchData: LaunchData? = null) {
        val isLogin = UserInfoUtil.isLoginStatus(prefs)
        val checkVerifyStatusResult = UserInfoUtil.getCheckVerifyStatus(prefs)
        // Logged-out users and logged-in users with no saved status both get noNextStep. A saved
        // status without a nextStep goes to the fail page with step 0.
        if (isLogin) {
            when (checkVerifyStatusResult) {
                null -> {
                    view.noNextStep()
                }
                else -> {
                    if (checkVerifyStatusResult.nextStep == null) {
                        // 無法接取到 nextStep
                        view.toCheckNextStepFailPage(0)
                    } else {
                        val nextStep = checkVerifyStatusResult.nextStep!!
                        toNextStep(nextStep, launchData)
                    }
                }
            }
        } else {
            view.noNextStep()
        }
    }

    /**
     * [nextStep]: 呼叫 CheckVerifyStatus 的參數 nextStep(回應)
     */
    internal fun toNextStep(nextStep: Int, launchData: LaunchData? = null) {
        // This check runs before the next step is read. When login strengthening is needed, the
        // user goes to Strengthen verification whatever nextStep is, and no other branch runs.
        val isNeedStrengthen = CheckNeedSecurityVerification(prefs).isLoginStrengthen()
        logger.log("toNextStep $nextStep")
        if (isNeedStrengthen) {
            view.toVerifySecurity(VerifySecurityType.Strengthen)
            return
        }

        when (nextStep) {
            NextStepFlow.SET_SECURITY_PASSWORD, NextStepFlow.RESET_MATURE_SECURITY_NUM_PWD, NextStepFlow.RESET_MATURE_SECURITY_PATTERN -> {
                when (nextStep) {
                    NextStepFlow.SET_SECURITY_PASSWORD -> {
                        view.toRegisterSetSecurityPassword()
                    }
                    NextStepFlow.RESET_MATURE_SECURITY_NUM_PWD -> {
                        view.toResetMatureSecurityNumPwd()
                    }
                    NextStepFlow.RESET_MATURE_SECURITY_PATTERN -> {
                        // Example: for RESET_MATURE_SECURITY_PATTERN, a null launchData or a
                        // PaymentConfirm launch goes to the pattern reset, while a VerifyIdentity
                        // launch goes to toEntrancePage(nextStep).
                        if (launchData?.launchType == LaunchType.VerifyIdentity) {
                            // VerifyIdentity 啟動時不做此驗證
                            view.toEntrancePage(nextStep)
                        } else {
                            view.toResetMatureSecurityPattern()
                        }
                    }
                }
            }
            NextStepFlow.SUCCESS -> {
                // A stored flag of exactly 1 sends the user to the entrance page; 0 or any other
                // value sends them to the member upgrade page.
                val isCompleteFlag = MemberPreferencesHelper.fromJson(prefs).IsRegisterCompleteByNextStep100
                val isComplete = isCompleteFlag == 1
                if (isComplete) {
                    view.toEntrancePage(nextStep)
                } else {
                    view.toMemberUpgradePage()
                }
            }
            NextStepFlow.REGISTER_COMPLETE -> {
                // Same rule as for SUCCESS, but using the NextStep2 flag: 1 goes to the entrance
                // page, and anything else goes to the registration-complete page.
                val isCompleteFlag = MemberPreferencesHelper.fromJson(prefs).IsRegisterCompleteByNextStep2
                val isComplete = isCompleteFlag == 1
                if (isComplete) {
                    view.toEntrancePage(nextStep)
                } else {
                    view.toRegisterCompletePage()
                }
            }
            // AUTH_IDENTITY and the underage and foreigner wait and fail steps all call
            // toEntrancePage with the raw step value.
            NextStepFlow.AUTH_IDENTITY -> {
                view.toEntrancePage(nextStep)
            }
            NextStepFlow.RE_AGREE_SERVICE_TERMS -> {
                view.toReAgreeServiceTerms(TermsType.REGISTER_SERVICE_POLICY)
            }
            NextStepFlow.VERIFY_SECURITY_AFTER_CHANGING_DEVICE -> {
                // 變更裝置驗證(需要)
                view.toVerifySecurity(VerifySecurityType.ChangeDevice)
            }
            NextStepFlow.EXPIRE_AUTH_IDENTITY -> {
                val userInfo = UserInfoUtil.getUserInfo(prefs)
                // If the user info or its isOverSea value is null, this step triggers no
                // navigation at all.
                if (userInfo?.isOverSea != null) {
                    if (userInfo.isOverSea!!) {
                        view.toExpireAuthIdentityForeignerPage()   // 外國人護照到期
                    } else {
                        view.toExpireAuthIdentityPage()  // 成人證件到期
                    }
                }
            }
            NextStepFlow.UNDERAGE_WAIT -> {
                view.toEntrancePage(nextStep)
            }
            NextStepFlow.FOREIGNER_WAIT -> {
                view.toEntrancePage(nextStep)
            }
            NextStepFlow.UNDERAGE_FAIL -> {
                view.toEntrancePage(nextStep)
            }
            NextStepFlow.FOREIGNER_FAIL -> {
                view.toEntrancePage(nextStep)
            }
            else -> {
                // 無法接取到 nextStep
                view.toCheckNextStepFailPage(nextStep)
            }
        }
    }

    // 呼叫** 檢查會員
    private fun checkVerifyStatus() {
        // Each call creates its own MainScope, so the request starts on the main dispatcher.
        // launchProgress is given apiProcess.uiComponent.
        val callApiScope = MainScope()
        callApiScope.launchProgress(apiProcess.uiComponent) {
            // The response is handled in NextStepPageCheckVerifyStatusCallback, which receives
            // this presenter; toNextStep(Int) and prefs are internal, so they are reachable from
            // that callback.
            val checkVerify = CheckVerifyStatusApi(apiProcess, newApiCallback_CheckVerifyStatus(ApiCallBehavior.OnlyOne))
            checkVerify.exec()
        }
    }

    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> =
        NextStepPageCheckVerifyStatusCallback(apiCallBehavior, this)
}
