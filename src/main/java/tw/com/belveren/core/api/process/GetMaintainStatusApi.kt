/*
 * Asks the server for its maintenance status, saves the response JSON to PrefsDataSource and tells
 * the caller whether that save happened. execGetMaintainStatus runs one callApi with a
 * GetMaintainStatusCall and an inner GetMaintainStatusCallback. The callback writes the JSON and
 * sets the shared callApiStatus flag, which the method reads once callApi returns.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.prefs.PrefsDataSource

class GetMaintainStatusApi(
    private val ctx: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(ctx),
) {
    /**
     * Starts false and is only ever set to true, never back, so after one success every later call
     * on the same instance also returns true.
     */
    private var callApiStatus = false

    suspend fun execGetMaintainStatus(): Boolean {
        val api = apiProcess.init()
        apiProcess.callApi(
            api,
            newApiCall_GetMaintainStatus(),
            newApiCallback_GetMaintainStatus(ApiCallBehavior.OnlyOne)
        )
        // Read after callApi returns, so it reflects only success callbacks that ran before that
        // point, and an error path leaves it unchanged.
        return callApiStatus
    }

    // ======================================= API 呼叫流程 START =======================================
    private fun newApiCall_GetMaintainStatus() = GetMaintainStatusCall()

    private fun newApiCallback_GetMaintainStatus(apiCallBehavior: ApiCallBehavior) =
        GetMaintainStatusCallback(apiCallBehavior)

    private class GetMaintainStatusCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return service.getMaintainStatus()
        }
    }

    /**
     * Inner so onResponseDataSuccess can set the outer callApiStatus.
     */
    private inner class GetMaintainStatusCallback(apiCallBehavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResGetMaintainStatus>(apiCallBehavior) {
        override suspend fun prepareReqData(): BaseRequest {
            return ReqGetMaintainStatus()
        }

        override fun getResDataClass(): Class<ResGetMaintainStatus> {
            return ResGetMaintainStatus::class.java
        }

        override suspend fun onResponseDataSuccess(resJson: String) {
            // The save comes before the flag, so a true result means the JSON was already handed
            // to setSystemMaintainSwitch.
            PrefsDataSource.setSystemMaintainSwitch(resJson)
            callApiStatus = true
        }

        override suspend fun onErrorConsume(throwable: Throwable): Boolean {
            return false
        }
    }
    // ======================================= API 呼叫流程 END =======================================
}
