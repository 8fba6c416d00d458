/*
 * Fetches member payment info through UserRefFetcher in a child coroutine of the given scope, then
 * posts the result to the model's loadUserRef.
 */
package tw.com.belveren.payment.viemodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class UserRefLoader(private val model: OnlineMixCartPaymentConfirmViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val req = scope.async { UserRefFetcher(model).fetch() }.await()
        // postValue, unlike setValue, can be called from a thread other than the main thread.
        model.loadUserRef.postValue(req)
    }

}
