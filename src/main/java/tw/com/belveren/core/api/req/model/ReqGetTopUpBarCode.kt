/*
 * Adds a mutable TopUpType string and an Amount integer to BaseRequest, both named for JSON
 * through Moshi's generated adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetTopUpBarCode(
    topUpType: String,
    amount :Int
) : BaseRequest(){

    @Json(name = "TopUpType")
    var topUpType : String = topUpType
        set(value) {
            field = value
        }

    @Json(name = "Amount")
    var amount : Int = amount
}
