/*
 * Fetches a verification status and exposes it through exec, which yields a nullable
 * ResGetVerifyStatus. On a decoded success, GetVerifyStatusCallback sends an empty BaseRequest and
 * writes the result into the owning object's callBackData, which is the only state the callback
 * and the outer class share. The raw JSON success is ignored. apiProcess defaults to a
 * NetworkApiProcess built from the given Context.
 */
package tw.com.belveren.core.api.process

import android.content.Context

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus

class CollectionStatusApi(
    private val ctx: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(ctx),
) {

    /**
     * Assigned only by GetVerifyStatusCallback on a decoded success. It stays null until then and
     * is never reset in this class, so a value from an earlier run remains.
     */
    private var callBackData: ResGetVerifyStatus? = null


    class GetVerifyStatusCall : CommonApiCall() {
        // Implemented in the native protection library.
        override suspend fun exec(): Response<BaseEncResponse> {
            return suspendCoroutineUninterceptedOrReturn<Response<BaseEncResponse>> { continuation ->
                JniLib1708582744.cL(this, continuation, 749)
            }
        }
    }

    // Implemented in the native protection library.
    suspend fun exec(): ResGetVerifyStatus? {
        return suspendCoroutineUninterceptedOrReturn<ResGetVerifyStatus?> { continuation ->
            JniLib1708582744.cL(this, continuation, 754)
        }
    }


    private fun newApiCall_GetVerifyStatus(): CommonApiCall {
        return GetVerifyStatusCall()
    }

    /**
     * The caller must supply apiCallBehavior, because this method has no default for it.
     */
    private fun newApiCallback_GetVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetVerifyStatus> {
        return GetVerifyStatusCallback(apiCallBehavior, this)
    }


    class GetVerifyStatusCallback(
        behavior: ApiCallBehavior,
        private val api: CollectionStatusApi
    ) : CommonApiCallback<BaseRequest, ResGetVerifyStatus>(behavior) {
        /**
         * The request carries no per-call fields, so a bare BaseRequest is sent.
         */
        override suspend fun prepareReqData(): BaseRequest? {
            return BaseRequest()
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResGetVerifyStatus) {
            api.callBackData = resDecObj

        }

        override fun getResDataClass(): Class<ResGetVerifyStatus> {
            return ResGetVerifyStatus::class.java
        }

        /**
         * Left empty because raw JSON is not kept, so callBackData is set only from the decoded
         * overload.
         */
        override suspend fun onResponseDataSuccess(resJson: String) {}

        // Implemented in the native protection library.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            return suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                JniLib1708582744.cL(this, e, continuation, 752)
            }
        }

    }
}
