package tw.com.belveren.core.api.process

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetCommercialProductInfo

/**
 * Each exec call runs one product info request; fcmUpdateTokenApiCallback hears only of a decoded
 * success.
 */
class FCMUpdateTokenApi(
    private val context: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(context),
    private val fcmUpdateTokenApiCallback: FCMUpdateTokenApiCallback,
) {

    suspend fun exec(token: String) {
        val api = apiProcess.init()
        // The token is not sent; the commercial product info API is called instead
        apiProcess.callApi(
            api,
            newApiCall_GetCommercialProductInfo(),
            newApiCallback_GetCommercialProductInfo(ApiCallBehavior.OnlyOne)
        )
    }
    // ======================================= API 呼叫流程 START =======================================
    private fun newApiCall_GetCommercialProductInfo() = GetCommercialProductInfoCall()

    private fun newApiCallback_GetCommercialProductInfo(apiCallBehavior: ApiCallBehavior) =
        GetCommercialProductInfoCallback(apiCallBehavior)

    private class GetCommercialProductInfoCall :
        CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return NetworkChannel.get().getCommercialProductInfo()
        }
    }

    /**
     * This is inner so it can reach fcmUpdateTokenApiCallback on the enclosing instance.
     */
    private inner class GetCommercialProductInfoCallback(apiCallBehavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResGetCommercialProductInfo>(apiCallBehavior) {

        override suspend fun prepareReqData(): BaseRequest {
            return ReqCommercialProductInfo()
        }

        override fun getResDataClass(): Class<ResGetCommercialProductInfo> {
            return ResGetCommercialProductInfo::class.java
        }

        /**
         * This is the only callback made here; on error nothing is reported to
         * fcmUpdateTokenApiCallback.
         */
        override suspend fun onResponseDataSuccess(resDecObj: ResGetCommercialProductInfo) {
            fcmUpdateTokenApiCallback.onSuccess()
        }

        /**
         * Returning false reports the error as not consumed by this class.
         */
        override suspend fun onErrorConsume(throwable: Throwable): Boolean {
            return false
        }
    }
    // ======================================= API 呼叫流程 END =======================================
}
