/*
 * Fetches the signed-in user's login info and keeps it as raw JSON in PrefsDataSource. exec gets
 * an api handle from NetworkApiProcess and hands callApi a GetLoginInfoCall, which issues the
 * request, and a GetLoginInfoCallback, which names the request and response types and receives the
 * result. Nothing is returned to the caller, and the stored JSON is the only output.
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
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.prefs.PrefsDataSource

class GetLoginInfoApi(
    private val ctx: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(ctx),
) {

    suspend fun exec() {
        val api = apiProcess.init()

        apiProcess.callApi(
            api,
            newApiCall_GetLoginInfo(),
            newApiCallback_GetLoginInfo(ApiCallBehavior.OnlyOne)
        )
    }

    // ======================================= API 呼叫流程 START =======================================
    private fun newApiCall_GetLoginInfo() = GetLoginInfoCall()

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior) =
        GetLoginInfoCallback(apiCallBehavior)

    private class GetLoginInfoCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // The service method takes no arguments, so the ReqGetLoginInfo built in the callback
            // is not passed in this method.
            return service.getLoginInfo()
        }
    }

    /**
     * A plain nested class, so it cannot touch the outer ctx or apiProcess, and everything it uses
     * is local or static.
     */
    private class GetLoginInfoCallback(apiCallBehavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
        override suspend fun prepareReqData(): BaseRequest {
            return ReqGetLoginInfo()
        }

        override fun getResDataClass(): Class<ResGetLoginInfo> {
            return ResGetLoginInfo::class.java
        }

        /**
         * Left empty, so the decoded ResGetLoginInfo is discarded and only the JSON overload below
         * stores anything.
         */
        override suspend fun onResponseDataSuccess(resDecObj: ResGetLoginInfo) {
        }

        override suspend fun onResponseDataSuccess(resJson: String) {
            PrefsDataSource.setUserInfo(resJson)
        }

        override suspend fun onErrorConsume(throwable: Throwable): Boolean {
            return false
        }
    }
    // ======================================= API 呼叫流程 END =======================================
}
