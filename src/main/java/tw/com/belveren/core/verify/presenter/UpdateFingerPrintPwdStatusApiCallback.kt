/*
 * Builds the request that sets the fingerprint status to the requested isEnable and receives its
 * decoded response, the first step of the presenter's chain.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqUpdateFingerPrintPwdStatus
import tw.com.belveren.core.api.res.model.ResUpdateFingerPrintPwdStatus

/**
 * isEnable is fixed per instance, so each toggle gets a new callback from the presenter.
 */
internal class UpdateFingerPrintPwdStatusApiCallback(
    behavior: ApiCallBehavior,
    private val isEnable: Boolean
) : CommonApiCallback<ReqUpdateFingerPrintPwdStatus, ResUpdateFingerPrintPwdStatus>(behavior) {

    override fun getResDataClass(): Class<ResUpdateFingerPrintPwdStatus> {
        return ResUpdateFingerPrintPwdStatus::class.java
    }

    /**
     * Nothing happens on success; the view is notified only by the login-info callback that
     * follows.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResUpdateFingerPrintPwdStatus) {
    }

    /**
     * status is sent as a boolean, true when enabling, as the request's adapter reads Status.
     */
    override suspend fun prepareReqData(): ReqUpdateFingerPrintPwdStatus = ReqUpdateFingerPrintPwdStatus(
        status = when(isEnable){
            true -> true
            false -> false
        },
    )

}
