/*
 * Offers a suspend fetch that yields a Result of ResBikonnectRental and hands the call's
 * continuation to JniLib1708582744.cL.
 */
package tw.com.belveren.core.web.repository

import com.appGuard.andJni.JniLib1708582744
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tw.com.belveren.core.api.res.model.ResBikonnectRental
import tw.com.belveren.core.base.BaseRepository

class WebViewWithApiRepository: BaseRepository() {
    // The request is performed by the native protection library.
    suspend fun fetchGetBikonnectRental(): Result<ResBikonnectRental> {
        // The block's return value becomes the result directly, unless it is the suspension
        // marker; in that case the coroutine waits until the passed continuation is resumed.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, continuation, 5403)
        }
    }
}
