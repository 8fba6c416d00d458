/*
 * Requests the user's verify status with an empty BaseRequest and stores the raw JSON of a
 * successful response in the presenter's prefs.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus

class CheckVerifyStatusApiCallback(
    behavior: ApiCallBehavior,
    private val presenter: SetSecurityNumPwdPresenter,
)
            : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior){


    override fun getResDataClass(): Class<ResCheckVerifyStatus> = ResCheckVerifyStatus::class.java

    /**
     * The JSON string is stored as it arrives, not as a parsed ResCheckVerifyStatus.
     */
    override suspend fun onResponseDataSuccess(resDataJson: String) {
        presenter.prefs.setUserCheckVerifyStatus(resDataJson)
    }

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

}
