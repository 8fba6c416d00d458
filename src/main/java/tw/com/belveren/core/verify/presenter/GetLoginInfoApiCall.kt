/*
 * Supplies the login-info request, the second step of the presenter's chain; exec hands this call,
 * its continuation and a fixed id to the native library.
 */
package tw.com.belveren.core.verify.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * If cL returns COROUTINE_SUSPENDED, the native side resumes the continuation later; any other
 * value becomes the Response at once.
 */
internal class GetLoginInfoApiCall : CommonApiCall() {
    // the request itself is performed by the native layer
    override suspend fun exec(): Response<BaseEncResponse> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 5273)
        }
}
