/*
 * The CommonApiCall used for the graphic-lock request, whose exec hands the call object and its
 * continuation to a native bridge.
 */
package tw.com.belveren.core.verify.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class SetGraphicLockCommonApiCall: CommonApiCall() {

    // 實作位於原生層
    override suspend fun exec(): Response<BaseEncResponse> {
        // The bridge may return the Response at once, or return COROUTINE_SUSPENDED and resume the
        // continuation later.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 5295)
        }
    }
}
