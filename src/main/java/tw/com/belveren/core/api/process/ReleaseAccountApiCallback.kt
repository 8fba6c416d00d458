/*
 * Handles the release-account request. It sends the member value and app token as a
 * ReqReleaseAccount. On success it broadcasts the unbind and logout events and tells the SDK
 * manager callback. On error it shows the error and reports failure once the dialog is answered.
 */
package tw.com.belveren.core.api.process

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqReleaseAccount
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.BelveRenEventBroadcaster

class ReleaseAccountApiCallback(
    behavior: ApiCallBehavior,
    private val famiMember : String,
    private val appToken : String,
    private val api: SDKManagerApi
) : CommonApiCallback<ReqReleaseAccount, BaseResponse>(behavior) {

    override suspend fun prepareReqData(): ReqReleaseAccount {
        return ReqReleaseAccount(
            famiMember,
            appToken
        )
    }

    /**
     * Both events go out before onSuccess, so listeners see the unbind and the logout before the
     * caller is told the release finished.
     */
    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
        BelveRenEventBroadcaster.sendEvent(api.context, EventType.onUnbind)
        BelveRenEventBroadcaster.sendEvent(api.context, EventType.onLogout)
        api.sdkManagerApiCallback.onSuccess()
    }

    /**
     * onFail runs only from the dialog's click handler, not straight away. Returning true marks
     * the error as consumed.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        apiErrorPresenter.handleError(e) { dialog, which ->
            api.sdkManagerApiCallback.onFail()
        }
        return true
    }

    override fun getResDataClass(): Class<BaseResponse> {
        return BaseResponse::class.java
    }
}
