/*
 * Holds the transfer-out detail payload: two account numbers with their names, an integer amount
 * and an optional remark, all mutable. Moshi generates its adapter, and the type is Serializable.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_TransferOut (
    /** 轉出帳號 */
    var TransferOutAccount: String,

    /** 轉出帳號名稱 */
    var TransferOutAccountName: String,

    /** 轉入帳號 */
    var TransferInAccount: String,

    /** 轉入帳號名稱 */
    var TransferInAccountName: String,

    /** 異動金額 */
    var TransferAmount: Int,

    /** Remark 轉帳備註 */
    var TransferRemark: String?,

) : ResGetTransactionDetail_Base(), Serializable
