/*
 * Loads one subscription's detail and cancels that subscription through the member API. Both calls
 * wrap the same subscription id in their own request model and return the answer as a Result, so a
 * caller can load a subscription and then cancel it with the id it already holds.
 */
package tw.com.belveren.core.subscribemanage.repository

import tw.com.belveren.core.api.req.model.ReqCancelSubscription
import tw.com.belveren.core.api.req.model.ReqGetSubscriptionDetail
import tw.com.belveren.core.api.res.model.ResCancelSubscription
import tw.com.belveren.core.api.res.model.ResGetSubscriptionDetail
import tw.com.belveren.core.base.BaseRepository

class SubscriptionActiveRepository : BaseRepository() {
    suspend fun fetchGetSubscriptionDetail(subscriptionId: String): Result<ResGetSubscriptionDetail> =
        memberApiService.getSubscriptionDetail(ReqGetSubscriptionDetail(subscriptionId))

    /**
     * Nothing here checks the subscription's state before cancelling, so the server's answer,
     * success or failure, comes back unchanged inside the Result.
     */
    suspend fun fetchCancelSubscription(subscriptionId: String): Result<ResCancelSubscription> =
        memberApiService.cancelSubscription(ReqCancelSubscription(subscriptionId))
}
