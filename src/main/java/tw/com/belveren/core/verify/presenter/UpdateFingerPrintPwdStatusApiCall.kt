/*
 * Supplies the fingerprint status update, the first step of the presenter's chain, by handing this
 * call and its continuation to the native library.
 */
package tw.com.belveren.core.verify.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

internal class UpdateFingerPrintPwdStatusApiCall : CommonApiCall() {
    // the request itself is performed by the native layer
    override suspend fun exec(): Response<BaseEncResponse> {
        // A COROUTINE_SUSPENDED return means the continuation is resumed later; any other value is
        // returned at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 5274)
        }
    }
}
