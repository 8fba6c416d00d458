/*
 * Serializable model with a required CustomID and Amt and three nullable strings, read by
 * PayFeeDetailJsonAdapter.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PayFeeDetail(
    var CustomID: String,
    var Amt: Int,
    var RefundType: String?,
    var ErrorCode: String?,
    var ErrorMessage: String?

):Serializable
