/*
 * A callback for the verify-status request that sends an empty BaseRequest and expects a
 * ResCheckVerifyStatus body. It writes its results through the presenter it was given rather than
 * returning them.
 */
package tw.com.belveren.core.verify.presenter

import java.util.UUID

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.verify.VerifyUtil

class CheckVerifyStatusCallback(
    behavior: ApiCallBehavior
    ,private val presenter: SetSecurityPatternPresenter) :
    CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior) {

    override fun getResDataClass(): Class<ResCheckVerifyStatus> {
        return ResCheckVerifyStatus::class.java
    }

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    /**
     * On success the raw JSON is stored and VerifyUtil.setVerifySecurityTimestamp is called on the
     * same prefs before the view is told. So both are already saved when onUseOldPwdOk runs.
     */
    override suspend fun onResponseDataSuccess(resJson: String) {
        presenter.prefs.setUserCheckVerifyStatus(resJson)
        VerifyUtil.setVerifySecurityTimestamp(presenter.prefs)
        presenter.view.onUseOldPwdOk()
    }
}
