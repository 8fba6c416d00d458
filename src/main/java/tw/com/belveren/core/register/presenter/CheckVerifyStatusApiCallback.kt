/*
 * Handles the verification-status API call. It sends an empty BaseRequest and saves the raw
 * response JSON into preferences through the presenter's activity. A ResRtnCodeException is shown
 * by apiErrorPresenter, whose callback closes the activity; any other error goes to the base class
 * handling.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsUtil

class CheckVerifyStatusApiCallback(
    behavior: ApiCallBehavior,
    private val presenter: UserCompetencePresenter
) : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior) {
    override fun getResDataClass(): Class<ResCheckVerifyStatus> {
        return ResCheckVerifyStatus::class.java
    }

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {

    }

    override suspend fun onResponseDataSuccess(resJson: String) {
        PrefsUtil.setUserCheckVerifyStatus(presenter.mActivity, resJson)
    }

    /**
     * Returning true marks the return-code error as consumed here, so it is not passed on. The
     * activity is finished only when handleError invokes its callback, not at this point.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return when (e) {
            is ResRtnCodeException -> {
                apiErrorPresenter.handleError(e) { _, _ ->
                    presenter.mActivity.finish()
                }
                true
            }

            else -> {
                super.onErrorConsume(e)
            }
        }
    }
}
