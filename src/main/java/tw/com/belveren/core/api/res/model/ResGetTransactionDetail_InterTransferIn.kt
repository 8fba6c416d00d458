/*
 * Carries the fields of a transfer-in transaction detail, extending ResGetTransactionDetail_Base
 * and Serializable.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's adapter; JSON must supply every non-null field, while the nullable
 * fields may be null.
 */
@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_InterTransferIn(
    var TransferOutBankCode: String?,
    var TransferOutAccount: String,
    var TransferOutAccountName: String,
    var TransferInBankCode: String?,
    var TransferInAccount: String,
    var TransferInAccountName: String,
    var TransferAmount: Int,
    var TransferRemark: String?,
    var ChargeFee: Double? ):ResGetTransactionDetail_Base(),Serializable
