/*
 * Request model holding a required BarCode on top of BaseRequest, with a Moshi-generated adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetOnlineOrderInfo(
    var BarCode: String
) : BaseRequest()
