/*
 * Fetches the member's payment info by delegating to paymentApiService's version-two endpoint and
 * returning its Result unchanged.
 */
package tw.com.belveren.payment.repository

import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartPaymentConfirmRepository : BaseRepository() {
    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> {
        return paymentApiService.getMemberPaymentInfoV2()
    }
}
