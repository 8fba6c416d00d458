package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem
import tw.com.belveren.core.api.req.model.item.StoreItem

/**
 * Written from ResGetSubscriptionQueryPageJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetSubscriptionQueryPage(
    var paymentCycleList: ArrayList<PaymentCycleItem>? = null,
    var storeList: ArrayList<StoreItem>? = null,
    var moreStoreLogoUrl: String? = null
) : BaseResponse()
