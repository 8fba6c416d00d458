package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResCancelSubscriptionJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResCancelSubscription(
    var Status: String = "",
    var SubscriptionCancelDT: String = "",
    var SubscriptionID: String = ""
) : BaseResponse()
