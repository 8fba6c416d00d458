/*
 * Fetches login info with an empty BaseRequest and saves the raw JSON through
 * PrefsUtil.setUserInfo, keyed to the presenter's activity. The decoded overload is not
 * overridden, so the decoded result is not used here. rtnCode errors use the shared error handling
 * and close the confirm dialog, while other errors go to the base.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.prefs.PrefsUtil

class AuthIdentityGetLoginInfoCallback(
    behavior: ApiCallBehavior,
    private val presenter: AuthIdentityPagePresenter
): CommonApiCallback<BaseRequest, ResGetLoginInfo>(behavior) {

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    /**
     * Stores only the raw JSON. On success nothing else happens, so the page does not move on.
     */
    override suspend fun onResponseDataSuccess(resJson: String) {
        PrefsUtil.setUserInfo(presenter.mActivity, resJson)
    }

    /**
     * rtnCode errors close the confirm dialog. All other errors go to the base handler.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        if (e !is ResRtnCodeException) return super.onErrorConsume(e)

        apiErrorPresenter.handleError(e, { _, _ ->
            presenter.mFragment.dismissConfirmDialogFragment()
        })

        // Returning true marks the rtnCode error as handled.
        return true
    }

    override fun getResDataClass(): Class<ResGetLoginInfo> {
        return ResGetLoginInfo::class.java
    }

}
