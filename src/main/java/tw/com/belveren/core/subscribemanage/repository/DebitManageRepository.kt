/*
 * Fetches the subscription query page's data through the member API service from BaseRepository
 * and returns it as a Result, so the caller decides what to do on success or on failure.
 */
package tw.com.belveren.core.subscribemanage.repository

import tw.com.belveren.core.api.res.model.ResGetSubscriptionQueryPage
import tw.com.belveren.core.base.BaseRepository

class DebitManageRepository : BaseRepository() {
    /** The partner stores and the payment cycles the member can subscribe with. */
    suspend fun fetchGetSubscriptionQueryPage(): Result<ResGetSubscriptionQueryPage> =
        memberApiService.getSubscriptionQueryPage()
}
