/*
 * Holds the transfer-in fields of a transaction detail response: both accounts with their names,
 * the amount and an optional remark, added to the inherited base fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_TransferIn(
    var TransferOutAccount: String,
    var TransferOutAccountName: String,
    var TransferInAccount: String,
    var TransferInAccountName: String,
    var TransferAmount: Int,
    var TransferRemark: String?
) : ResGetTransactionDetail_Base(),
    Serializable
