/*
 * Gives the confirm flow its three network steps, in the order the view model uses them. First the
 * pre-subscribe call reads the offer from the raw data. Next the payment info call reads the
 * member's payment method and bonus. Last, confirmSubscription sends the member's choices. Each
 * step returns a Result for the caller to unwrap.
 */
package tw.com.belveren.core.subscription.repository

import tw.com.belveren.core.api.req.model.ReqConfirmSubscription
import tw.com.belveren.core.api.req.model.ReqPreSubscribe
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.base.BaseRepository

class SubscribeConfirmRepository : BaseRepository() {
    suspend fun fetchPreSubscribe(data: String): Result<ResPreSubscribe> = memberApiService.preSubscribe(ReqPreSubscribe(data))

    /**
     * This call goes through the payment API service rather than the member one, and uses its V2
     * call.
     */
    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> = paymentApiService.getMemberPaymentInfoV2()

    suspend fun confirmSubscription(req: ReqConfirmSubscription): Result<ResConfirmSubscription> = memberApiService.confirmSubscription(req)
}
