/*
 * A single shared instance exposes wallet calls that fetch from the payment API. The private
 * constructor keeps shared as the only instance. getOrThrow turns a failed Result into a thrown
 * exception, so callers of these suspend functions must catch it.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.api.ApiServiceGetter

/**
 * The SDK's shared hub as the accessible page reaches the wallet's calls through it
 * (ManagerCenter.shared.belveRenManager).
 */
class ManagerCenter private constructor() {
    val belveRenManager = WalletCalls()

    /** The payment API's answers the accessible page asks for. */
    class WalletCalls {
        suspend fun getAccountLimitInfo() = ApiServiceGetter.getPayment().getAccountLimitInfo().getOrThrow()

        suspend fun getMemberPaymentInfo() = ApiServiceGetter.getPayment().getMemberPaymentInfoV2().getOrThrow()
    }

    companion object {
        val shared = ManagerCenter()
    }
}
