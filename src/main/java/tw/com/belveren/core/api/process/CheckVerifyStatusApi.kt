/*
 * Checks a user's verification status over the network and passes the results to the
 * caller-supplied checkAccountStatusApiCallback. Each request pairs a CommonApiCall subclass,
 * which produces the encrypted HTTP response, with a CommonApiCallback subclass, which builds the
 * request body from an app token and receives the decoded reply. The account-status update path
 * saves the AppToken it receives into PrefsDataSource and then calls exec again. Both callbacks
 * keep a reference to the owning object so they can reach the shared callback and exec.
 */
package tw.com.belveren.core.api.process

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqCheckVerifyStatus
import tw.com.belveren.core.api.req.model.ReqUpdateAccountStatus
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResUpdateAccountStatus
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * apiProcess supplies NetworkApi instances and runs calls. The apiCallBehavior of
 * checkAccountStatusApiCallback is the default behavior for new check callbacks.
 */
class CheckVerifyStatusApi(
    private val apiProcess: NetworkApiProcess,
    val checkAccountStatusApiCallback: CommonApiCallback<BaseRequest, ResCheckVerifyStatus>
) {
    class CheckVerifyStatusCall : CommonApiCall() {
        // Implemented in the native protection library.
        override suspend fun exec(): Response<BaseEncResponse> {
            // The native routine receives this call and the continuation. It either returns the
            // response at once, or returns the coroutine-suspended marker and resumes the
            // continuation later. The other exec bodies here follow the same pattern.
            return suspendCoroutineUninterceptedOrReturn<Response<BaseEncResponse>> { continuation ->
                JniLib1708582744.cL(this, continuation, 735)
            }
        }
    }

    class UpdateAccountStatusCall : CommonApiCall() {
        // Implemented in the native protection library.
        override suspend fun exec(): Response<BaseEncResponse> {
            return suspendCoroutineUninterceptedOrReturn<Response<BaseEncResponse>> { continuation ->
                JniLib1708582744.cL(this, continuation, 736)
            }
        }
    }

    // Implemented in the native protection library.
    suspend fun exec(api: NetworkApi = apiProcess.init()): NetworkApi {
        // When no api is passed, apiProcess.init() is evaluated again for each call.
        return suspendCoroutineUninterceptedOrReturn<NetworkApi> { continuation ->
            JniLib1708582744.cL(this, api, continuation, 743)
        }
    }

    /**
     * Runs the account-status update with its own NetworkApi from apiProcess.init(). A successful
     * reply stores the new token and re-enters exec.
     */
    private suspend fun getNewJWTToken(appToken: String) {
        val api = apiProcess.init()
        apiProcess.callApi(
            api,
            newApiCall_UpdateAccountStatus(),
            newApiCallback_UpdateAccountStatus(appToken)
        )
    }

    private fun newApiCall_CheckVerifyStatus(): CommonApiCall {
        return CheckVerifyStatusCall()
    }

    private fun newApiCall_UpdateAccountStatus(): CommonApiCall {
        return UpdateAccountStatusCall()
    }

    /**
     * By default the new callback copies the caller callback's behavior, so the check is handled
     * the way the caller configured it.
     */
    private fun newApiCallback_CheckVerifyStatus(
        appToken: String,
        apiCallBehavior: ApiCallBehavior = checkAccountStatusApiCallback.apiCallBehavior
    ): CommonApiCallback<ReqCheckVerifyStatus, ResCheckVerifyStatus> {
        return CheckVerifyStatusCallback(apiCallBehavior, appToken, this)
    }

    /**
     * No ApiCallBehavior is passed here, so this callback uses CommonApiCallback's no-argument
     * constructor.
     */
    private fun newApiCallback_UpdateAccountStatus(appToken: String): CommonApiCallback<ReqUpdateAccountStatus, ResUpdateAccountStatus> {
        return UpdateAccountStatusCallback(appToken, this)
    }

    class CheckVerifyStatusCallback(
        behavior: ApiCallBehavior,
        private val appToken: String,
        private val api: CheckVerifyStatusApi
    ) : CommonApiCallback<ReqCheckVerifyStatus, ResCheckVerifyStatus>(behavior) {

        override suspend fun prepareReqData(): ReqCheckVerifyStatus? {
            return ReqCheckVerifyStatus(appToken)
        }

        /**
         * Both success overloads forward their input unchanged to the caller's callback: this one
         * passes the raw JSON text, and the next passes the decoded object.
         */
        override suspend fun onResponseDataSuccess(resJson: String) {
            api.checkAccountStatusApiCallback.onResponseDataSuccess(resJson)
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
            api.checkAccountStatusApiCallback.onResponseDataSuccess(resDecObj)
        }

        override fun getResDataClass(): Class<ResCheckVerifyStatus> {
            return ResCheckVerifyStatus::class.java
        }

        // Implemented in the native protection library.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            return suspendCoroutineUninterceptedOrReturn<Boolean> { continuation ->
                JniLib1708582744.cL(this, e, continuation, 739)
            }
        }
    }

    class UpdateAccountStatusCallback(
        private val appToken: String,
        private val api: CheckVerifyStatusApi
    ) : CommonApiCallback<ReqUpdateAccountStatus, ResUpdateAccountStatus>() {

        override suspend fun prepareReqData(): ReqUpdateAccountStatus? {
            return ReqUpdateAccountStatus(appToken)
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResUpdateAccountStatus) {
            // The token is saved before exec runs, so the follow-up call starts only after the
            // store.
            PrefsDataSource.setSdkUserInfoAppToken(resDecObj.AppToken)
            // exec uses its default api argument here, and the NetworkApi it returns is discarded.
            api.exec()
        }

        override fun getResDataClass(): Class<ResUpdateAccountStatus> {
            return ResUpdateAccountStatus::class.java
        }
    }
}
