/*
 * Deprecated presenter that asks the server for the member's verify status and hands the returned
 * next step back to itself. checkNextStep, toNextStep and newApiCallback_CheckVerifyStatus each
 * delegate their bodies to native calls, so their behaviour is not readable here.
 * checkNextStepBody sets up apiProcess, builds a CheckVerifyStatusApi with a callback, and runs
 * it. That callback calls back into this class through the internal prefs property and the
 * internal toNextStep method.
 */
package tw.com.belveren.core.register.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsDataSource

@Deprecated("do not use the class.")
class NextStepForSecurityVerificationPresenter(
    private val view: ViewI,
    internal val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess
) {
    /**
     * These three view actions are also inherited by NextStepPagePresenter.ViewI, which gives
     * onNotHandleTheNextStep an empty default.
     */
    interface ViewI {
        fun onNotHandleTheNextStep(nextStep: Int)
        fun toResetMatureSecurityNumPwd()
        fun toResetMatureSecurityPattern()
    }

    @Suppress("SpellCheckingInspection")
    fun checkNextStep() = JniLib1708582744.cV(this, 4273)

    // Coroutine body launched by the native checkNextStep
    private suspend fun checkNextStepBody() {
        // apiProcess.init() runs before the API object is built, so exec() works with a process
        // that has already been initialised.
        apiProcess.init()

        val checkVerify = CheckVerifyStatusApi(apiProcess, newApiCallback_CheckVerifyStatus())
        checkVerify.exec()
    }

    internal fun toNextStep(nextStep: Int) = JniLib1708582744.cV(this, nextStep, 4275)

    @Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
    fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior = ApiCallBehavior.OnlyOne): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> =
        JniLib1708582744.cL(this, apiCallBehavior, 4274) as CommonApiCallback<BaseRequest, ResCheckVerifyStatus>
}
