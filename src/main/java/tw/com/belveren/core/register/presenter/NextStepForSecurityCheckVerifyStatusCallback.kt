/*
 * Handles the CheckVerifyStatus response for NextStepForSecurityVerificationPresenter. The raw
 * response JSON is saved through the presenter's prefs, and the decoded NextStep value is passed
 * to presenter.toNextStep. The response class and the request data both come from native calls.
 * prepareReqData passes its continuation to the native call, so that call can either return a
 * request at once or suspend and resume later.
 */
package tw.com.belveren.core.register.presenter

import com.appGuard.andJni.JniLib1708582744
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus

class NextStepForSecurityCheckVerifyStatusCallback(
    behavior: ApiCallBehavior,
    private val presenter: NextStepForSecurityVerificationPresenter
) : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior) {

    @Suppress("UNCHECKED_CAST")
    override fun getResDataClass(): Class<ResCheckVerifyStatus> =
        JniLib1708582744.cL(this@NextStepForSecurityCheckVerifyStatusCallback, 4271) as Class<ResCheckVerifyStatus>

    // The native side receives the continuation and may suspend on it
    override suspend fun prepareReqData(): BaseRequest? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this@NextStepForSecurityCheckVerifyStatusCallback, continuation, 4272)
        }

    override suspend fun onResponseDataSuccess(resJson: String) {
        presenter.prefs.setUserCheckVerifyStatus(resJson)
    }

    /**
     * Routing reads only the NextStep field of the decoded response, and its integer value goes to
     * the presenter unchanged.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
        presenter.toNextStep(resDecObj.NextStep)
    }
}
