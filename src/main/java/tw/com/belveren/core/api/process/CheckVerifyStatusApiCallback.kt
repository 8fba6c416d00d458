/*
 * Fetches the user's verify status with an empty BaseRequest and keeps the response only as raw
 * JSON: the string overload writes it to prefs, and the typed overload does nothing. Errors go to
 * the base handler with a do-nothing alert listener instead of the one held by LaunchApi.
 */
package tw.com.belveren.core.api.process

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus

class CheckVerifyStatusApiCallback(
        apiCallBehavior: ApiCallBehavior, private val launchApi: LaunchApi
) : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {

    override fun getResDataClass(): Class<ResCheckVerifyStatus> = ResCheckVerifyStatus::class.java

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resJson: String) {
        launchApi.prefs.setUserCheckVerifyStatus(resJson)
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {

    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return super.onErrorConsume(e) { _, _ ->

        }
    }

}
