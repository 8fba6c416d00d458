/*
 * Supplies the check-bank-account request to the shared API process. exec suspends until the
 * native routine resumes the continuation or returns a BaseEncResponse directly.
 */
package tw.com.belveren.core.paymentsetting.presenter

import com.appGuard.andJni.JniLib1708582744

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class CheckBankAccountApiCall : CommonApiCall() {

    override suspend fun exec(): Response<BaseEncResponse> {
        // implemented in native code
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 3863)
        }
    }
}
