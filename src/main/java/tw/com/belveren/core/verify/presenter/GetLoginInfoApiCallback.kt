/*
 * Handles the login-info response that ends the enable/disable chain. It stores the raw response
 * JSON through the presenter's prefs, then tells the presenter's view that the change succeeded,
 * passing back the requested isEnable.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetLoginInfo

internal class GetLoginInfoApiCallback(
    behavior: ApiCallBehavior,
    private val presenter: SetSecurityBiometricPresenter,
    private val isEnable: Boolean
) : CommonApiCallback<BaseRequest, ResGetLoginInfo>(behavior) {

    override fun getResDataClass(): Class<ResGetLoginInfo> {
        return ResGetLoginInfo::class.java
    }

    override suspend fun onResponseDataSuccess(resJson: String) {

        // The user info is stored first, so it is already saved by the time the view is notified.
        presenter.prefs.setUserInfo(resJson)

        presenter.view.onEnableSecurityBiometricVerificationOk(isEnable)
    }

    override suspend fun prepareReqData(): BaseRequest {
        // The request has no fields of its own.
        return BaseRequest()
    }
}
