/*
 * Supplies the runnable step of the member-terms request; exec hands itself and its continuation
 * to a native routine, which produces the BaseEncResponse.
 */
package tw.com.belveren.core.register.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * exec may return the response at once or suspend until the native routine resumes the
 * continuation.
 */
class GetMemberTermsApiCall : CommonApiCall() {
    // Implemented in native code
    override suspend fun exec (): Response<BaseEncResponse> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 4300)
        }
}
