/*
 * Fetches the member's verification status with an empty BaseRequest for the next-step presenter.
 * The raw JSON goes to the presenter's prefs, and the decoded NextStep value goes to toNextStep.
 * onErrorConsume is not overridden, so the base handles errors.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus

/**
 * The member's verification status for the hub page: stored as it came, then its next step is
 * opened.
 */
internal class NextStepPageCheckVerifyStatusCallback(
    behavior: ApiCallBehavior,
    private val presenter: NextStepPagePresenter
) : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior) {

    override fun getResDataClass(): Class<ResCheckVerifyStatus> = ResCheckVerifyStatus::class.java

    override suspend fun prepareReqData(): BaseRequest = BaseRequest()

    override suspend fun onResponseDataSuccess(resJson: String) {
        presenter.prefs.setUserCheckVerifyStatus(resJson)
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
        presenter.toNextStep(resDecObj.NextStep)
    }
}
