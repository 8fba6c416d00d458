/*
 * Response model holding a SubscriptionResult list, read and written by a Moshi adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ResMultiSubscript(
    var SubscriptionList: ArrayList<SubscriptionResult>
) : BaseResponse()
