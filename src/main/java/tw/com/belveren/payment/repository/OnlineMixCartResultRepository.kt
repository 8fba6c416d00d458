/*
 * Places online orders and multi-subscription requests through paymentApiService and reads the
 * e-bike store id from app config. Each network method forwards the caller's request object and
 * hands back the service's Result without mapping it. The class holds no state of its own, relying
 * on the services and config factory inherited from BaseRepository.
 */
package tw.com.belveren.payment.repository

import tw.com.belveren.core.config.dynamic.appconfig.AppConfigNodeId
import tw.com.belveren.core.api.req.model.ReqMultiSubscription
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartResultRepository : BaseRepository() {

    suspend fun onlineOrder(reqOnlineOrder: ReqOnlineOrder): Result<ResOnlineOrder> {
        return paymentApiService.onlineOrder(reqOnlineOrder)
    }

    /**
     * Works like onlineOrder, but sends several subscriptions in one request.
     */
    suspend fun multiSubscription(reqMultiSubscription: ReqMultiSubscription): Result<ResMultiSubscript> {
        return paymentApiService.multiSubscription(reqMultiSubscription)
    }

    /**
     * Not a network call: the e-bike store's id from the app settings.
     */
    fun getEbikeStoreId(): String =
        mAppConfigFactory.getText(AppConfigNodeId.EbikeStoreId)
}
