/*
 * Pushes a messaging token to the member service. exec gets an api handle from NetworkApiProcess,
 * then passes callApi a new call object and a new callback. The callback supplies the request body
 * and the class to decode into, and relays success to the caller's FCMUpdateTokenApiCallback. The
 * call object only issues the HTTP request.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqEditMemberToken
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse

/**
 * Each exec call sends the token in one EditMemberToken request; fcmUpdateTokenApiCallback hears
 * only of a decoded success.
 */
class FCMUpdateTokenApi(
    private val context: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(context),
    private val fcmUpdateTokenApiCallback: FCMUpdateTokenApiCallback,
) {

    /**
     * New call and callback objects are built on every invocation, so one token's request objects
     * are never reused for the next.
     */
    suspend fun exec(token: String) {
        val api = apiProcess.init()
        apiProcess.callApi(
            api,
            newApiCall_EditMemberToken(),
            newApiCallback_EditMemberToken(token, ApiCallBehavior.OnlyOne)
        )
    }
    // ======================================= API 呼叫流程 START =======================================
    private fun newApiCall_EditMemberToken() = EditMemberTokenCall()

    private fun newApiCallback_EditMemberToken(token: String, apiCallBehavior: ApiCallBehavior) =
        EditMemberTokenCallback(token, apiCallBehavior)

    private class EditMemberTokenCall :
        CommonApiCall() {
        // data and reqHeaders are inherited from CommonApiCall rather than set in this class, and
        // ctx is passed to getMember to pick the member service.
        override suspend fun exec(): Response<BaseEncResponse> {
            return apiServiceGetter.getMember(ctx).editMemberToken(data, reqHeaders)
        }
    }

    /**
     * Declared inner so onResponseDataSuccess can reach the outer fcmUpdateTokenApiCallback; the
     * call class above needs no outer state and stays a plain nested class.
     */
    private inner class EditMemberTokenCallback(private val token: String, apiCallBehavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, BaseResponse>(apiCallBehavior) {

        override suspend fun prepareReqData(): BaseRequest {
            return ReqEditMemberToken(token)
        }

        override fun getResDataClass(): Class<BaseResponse> {
            return BaseResponse::class.java
        }

        override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            fcmUpdateTokenApiCallback.onSuccess()
        }

        /**
         * Returning false for every throwable means this class consumes no error, and what follows
         * is left to CommonApiCallback.
         */
        override suspend fun onErrorConsume(throwable: Throwable): Boolean {
            return false
        }
    }
    // ======================================= API 呼叫流程 END =======================================
}
