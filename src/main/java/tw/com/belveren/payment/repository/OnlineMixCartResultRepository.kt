package tw.com.belveren.payment.repository

import tw.com.belveren.core.api.req.model.ReqMultiSubscription
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartResultRepository : BaseRepository() {

    suspend fun onlineOrder(reqOnlineOrder: ReqOnlineOrder): Result<ResOnlineOrder> {
        return safeApiCall {
            apiService.getOnlineOrder(reqOnlineOrder)
        }
    }

    suspend fun multiSubscription(reqMultiSubscription: ReqMultiSubscription): Result<ResMultiSubscript> {
        return safeApiCall {
            apiService.getMultiSubscript(reqMultiSubscription)
        }
    }

    /**
     * Not a network call: returns prefManager.ebikeMerchantId directly, not through safeApiCall or
     * a Result, despite the store-id name.
     */
    fun getEbikeStoreId(): String =
        prefManager.ebikeMerchantId
}
