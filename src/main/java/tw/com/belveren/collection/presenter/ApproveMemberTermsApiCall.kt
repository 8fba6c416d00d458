/*
 * Network call for approving member terms: exec hands its continuation to the native library,
 * whose return value, or a later resume of that continuation, yields the Response.
 */
package tw.com.belveren.collection.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class ApproveMemberTermsApiCall : CommonApiCall() {
    // The request itself is carried out by the native layer
    override suspend fun exec(): Response<BaseEncResponse> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 515)
        }
}
