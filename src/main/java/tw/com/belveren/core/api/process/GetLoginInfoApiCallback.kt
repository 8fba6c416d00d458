/*
 * Fetches login info with an empty BaseRequest. The raw JSON response is saved to prefs as user
 * info, and resDecObj.mid from the decoded object is reported through the tracking library's
 * Tracker. Errors reach the base handler with a no-op alert listener.
 */
package tw.com.belveren.core.api.process

import com.belveren.trackingsdk.Tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetLoginInfo

class GetLoginInfoApiCallback(
        apiCallBehavior: ApiCallBehavior, private val launchApi: LaunchApi
) : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {

    override fun getResDataClass(): Class<ResGetLoginInfo> = ResGetLoginInfo::class.java

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resJson: String) {
        launchApi.prefs.setUserInfo(resJson)
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResGetLoginInfo) {
        super.onResponseDataSuccess(resDecObj)
        // The Tracker call runs in a new, detached IO scope with the application context. The
        // success handler returns without waiting for it, and its failures do not reach this
        // callback.
        CoroutineScope(Dispatchers.IO).launch {
            Tracker.deviceInfoRequest(resDecObj.mid,"1.21.0",launchApi.context.applicationContext)
        }
    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return super.onErrorConsume(e) { _, _ ->

        }
    }

}
