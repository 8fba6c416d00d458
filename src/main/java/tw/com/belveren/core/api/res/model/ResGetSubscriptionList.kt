package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.req.model.item.SubscriptionItem

/**
 * Written from ResGetSubscriptionListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetSubscriptionList(
    var ActiveList: ArrayList<SubscriptionItem> = arrayListOf(),
    var DeactiveList: ArrayList<SubscriptionItem> = arrayListOf()
) : BaseResponse()
