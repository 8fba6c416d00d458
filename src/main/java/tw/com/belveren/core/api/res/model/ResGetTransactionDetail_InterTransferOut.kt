/*
 * Holds nine transfer fields of a transaction detail. The bank codes, remark and fee may be null;
 * the rest may not. Moshi generates its adapter, and the class is Serializable.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_InterTransferOut(
    var TransferOutBankCode: String?,
    var TransferOutAccount: String,
    var TransferOutAccountName: String,
    var TransferInBankCode: String?,
    var TransferInAccount: String,
    var TransferInAccountName: String,
    var TransferAmount: Int,
    var TransferRemark: String?,
    var ChargeFee: Double?
) : ResGetTransactionDetail_Base(), Serializable
