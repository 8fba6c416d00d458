/*
 * Holds the top-up fields of a transaction detail response, with a required type, amount and
 * cancel flag, optional text fields and the inherited base fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_TopUp(
    var TopUpType: Int,
    var TopUpAccount: String?,
    var TopUpChannel: String?,
    var TopUpAmount: Int,
    var IsCancelTopUp: Boolean,
    var TopUpBarcode: String?,
    var TopUpQRcode: String?,
    var TopUpRemark: String?
) : ResGetTransactionDetail_Base(),
    Serializable
