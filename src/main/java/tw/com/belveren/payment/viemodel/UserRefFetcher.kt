package tw.com.belveren.payment.viemodel

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo

internal class UserRefFetcher(private val model: OnlineMixCartPaymentConfirmViewModel) {
    // The lookup itself runs in the native protection library.
    suspend fun fetch(): ResGetMemberPaymentInfo {
        // The cast throws if the native call returns null or another type.
        return JniLib1708582744.cL(this, Unit, 5505) as ResGetMemberPaymentInfo
    }
}
