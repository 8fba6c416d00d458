/*
 * Handles the login-info API call in the same way as the verification-status callback. An empty
 * BaseRequest goes out and the raw response JSON is stored as user info in preferences. A
 * ResRtnCodeException is handed to apiErrorPresenter with a callback that finishes the presenter's
 * activity, and other errors fall back to the base class.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.prefs.PrefsUtil

class GetLoginInfoApiCallback(
    behavior: ApiCallBehavior,
    private val presenter: UserCompetencePresenter
) : CommonApiCallback<BaseRequest, ResGetLoginInfo>(behavior) {
    override fun getResDataClass(): Class<ResGetLoginInfo> {
        return ResGetLoginInfo::class.java
    }

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resJson: String) {
        PrefsUtil.setUserInfo(presenter.mActivity, resJson)
    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return when (e) {
            is ResRtnCodeException -> {
                apiErrorPresenter.handleError(e) { _, _ -> presenter.mActivity.finish() }
                true
            }

            else -> {
                super.onErrorConsume(e)
            }
        }
    }
}
