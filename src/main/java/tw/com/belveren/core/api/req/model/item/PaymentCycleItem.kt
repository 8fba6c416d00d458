package tw.com.belveren.core.api.req.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Written from PaymentCycleItemJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class PaymentCycleItem(
    var paymentCycle: String = "",
    var paymentCycleName: String = "",
    var paymentCycleDesc: String? = null
) : Serializable
