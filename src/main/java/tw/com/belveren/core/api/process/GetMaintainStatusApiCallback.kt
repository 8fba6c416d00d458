/*
 * Fetches the system maintain status with an empty BaseRequest and writes the raw JSON response to
 * prefs through setSystemMaintainSwitch; no typed success handler is overridden.
 */
package tw.com.belveren.core.api.process

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus

class GetMaintainStatusApiCallback(
        apiCallBehavior: ApiCallBehavior, private val launchApi: LaunchApi
) : CommonApiCallback<BaseRequest, ResGetMaintainStatus>(apiCallBehavior) {

    override fun getResDataClass(): Class<ResGetMaintainStatus> = ResGetMaintainStatus::class.java

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resJson: String) {
        launchApi.prefs.setSystemMaintainSwitch(resJson)
    }

    /**
     * Errors are passed with the LaunchApi's alert listener, which stays null unless
     * setAlertListener ran first.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return super.onErrorConsume(e, launchApi.alertListener)
    }

}
