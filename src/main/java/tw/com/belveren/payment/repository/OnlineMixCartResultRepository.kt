package tw.com.belveren.payment.repository

import tw.com.belveren.core.api.req.model.ReqMultiSubscription
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartResultRepository : BaseRepository() {

    suspend fun onlineOrder(reqOnlineOrder: ReqOnlineOrder): Result<ResOnlineOrder> {
        return paymentApiService.onlineOrder(reqOnlineOrder)
    }

    suspend fun multiSubscription(reqMultiSubscription: ReqMultiSubscription): Result<ResMultiSubscript> {
        return paymentApiService.multiSubscription(reqMultiSubscription)
    }

    /**
     * Not a network call: returns the app config's EbikeStoreId directly, not through a Result.
     */
    fun getEbikeStoreId(): String =
        mAppConfigFactory.getText("EbikeStoreId")
}
