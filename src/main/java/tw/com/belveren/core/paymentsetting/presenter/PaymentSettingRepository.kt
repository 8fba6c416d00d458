/*
 * Provides suspend functions that fetch or change payment-setting data (bound bank accounts, bound
 * credit cards and ads), each returning a Result. Every function bridges into JniLib1708582744.cL
 * through suspendCoroutineUninterceptedOrReturn. It passes the repository, its argument if it has
 * one, the continuation and a fixed integer. The coroutine either gets its value straight back or
 * stays suspended until the native side resumes the continuation.
 */
package tw.com.belveren.core.paymentsetting.presenter

import com.appGuard.andJni.JniLib1708582744
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tw.com.belveren.core.api.req.model.ReqGetAdList
import tw.com.belveren.core.api.req.model.ReqGetBindAccountList
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetAdList
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetBindCreditCardList
import tw.com.belveren.core.base.BaseRepository

// The method bodies are provided by the native protection library.
class PaymentSettingRepository : BaseRepository() {
    /**
     * When the caller passes nothing, the request is built with BankListType = 1.
     */
    suspend fun getBindAccountList(
        reqData: ReqGetBindAccountList = ReqGetBindAccountList(
            BankListType = 1
        )
    ): Result<ResGetBindAccountList> {
        // If the lambda returns COROUTINE_SUSPENDED, the call stays suspended until the
        // continuation is resumed. Any other return value becomes the function's result at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, reqData, continuation, 3885)
        }
    }

    suspend fun deleteBindAcl(bindAclId: Long): Result<BaseResponse> {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, bindAclId, continuation, 3882)
        }
    }

    /**
     * Takes no request argument, so only the repository and the continuation are passed.
     */
    suspend fun getBindCreditCardList(): Result<ResGetBindCreditCardList> {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 3886)
        }
    }

    suspend fun deleteBindCreditCard(cardId: String): Result<BaseResponse> {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, cardId, continuation, 3883)
        }
    }

    suspend fun getAdList(reqData: ReqGetAdList): Result<ResGetAdList> {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, reqData, continuation, 3884)
        }
    }

    /**
     * Works the same way as the other functions: the ad ID is passed as a Long alongside the
     * continuation.
     */
    suspend fun setAdCount(adId: Long): Result<BaseResponse> {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, adId, continuation, 3887)
        }
    }
}
