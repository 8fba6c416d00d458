/*
 * Wraps the chosen payment cycle code in a ReqGetSubscriptionList and asks the member API for that
 * cycle's subscriptions, so each payment cycle tab loads only its own list.
 */
package tw.com.belveren.core.subscribemanage.repository

import tw.com.belveren.core.api.req.model.ReqGetSubscriptionList
import tw.com.belveren.core.api.res.model.ResGetSubscriptionList
import tw.com.belveren.core.base.BaseRepository

class PaymentCycleTabRepository : BaseRepository() {
    /** The member's subscriptions of one payment cycle, active and ended. */
    suspend fun fetchGetSubscriptionList(paymentCycle: String): Result<ResGetSubscriptionList> =
        memberApiService.getSubScriptionList(ReqGetSubscriptionList(paymentCycle))
}
